// Stand-in for the app's image compression library; hands on to id.zelory:compressor.
package lib.image.compress;

import android.content.Context;

import java.io.File;
import java.io.IOException;

import id.zelory.compressor.Compressor;

public class ImageCompressor {

    private final Compressor compressor;

    public ImageCompressor(Context context) {
        compressor = new Compressor(context);
    }

    public File compress(File file) throws IOException {
        return compressor.compressToFile(file);
    }
}

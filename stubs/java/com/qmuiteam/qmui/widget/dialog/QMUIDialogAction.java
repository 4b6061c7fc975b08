// Stand-in for QMUI's QMUIDialogAction (only its listener type) under the names the app was built against.
package com.qmuiteam.qmui.widget.dialog;

public final class QMUIDialogAction {
    private QMUIDialogAction() { }

    public interface ActionListener {
        /** index: the action's position in the order it was added. */
        void onClick(QMUIDialog dialog, int index);
    }
}

/*
 * Hosts one WebFragment in main_container, gives it this activity's intent extras as its
 * arguments, and passes every activity result on to it.
 */
package com.rallenex.tecsa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;

import com.rallenex.tecsa.R;
import com.rallenex.tecsa.base.BaseActivity;
import com.rallenex.tecsa.fragment.WebFragment;

public class MainActivity extends BaseActivity
{
    private WebFragment webFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        webFragment = new WebFragment();
        // getExtras returns null when the intent carries no extras, and the fragment then gets
        // null arguments.
        webFragment.setArguments(getIntent().getExtras());
        webFragment.setUserVisibleHint(true);
        // webFragment holds the instance created here, and it is set before any result can reach
        // onActivityResult, which forwards to it.
        getSupportFragmentManager().beginTransaction().add(R.id.main_container, webFragment).commit();
    }

    // The picker is started from this activity, so its result is handed on to the fragment.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        webFragment.onActivityResult(requestCode, resultCode, data);
    }
}

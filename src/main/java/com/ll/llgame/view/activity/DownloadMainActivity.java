package com.ll.llgame.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.ll.llgame.view.fragment.UpdateManagerFragment;

/**
 * Download and update manager (ViewJumpManager.openDownloadMain: extras DOWNLOAD_MAIN_TAB and
 * REPORT_PAGE_NAME). The first commit holds only the update page of it, so the screen shows the
 * installed games that have updates, with their download buttons and "update all".
 */
public class DownloadMainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(container.getId(), new UpdateManagerFragment())
                    .commit();
        }
    }
}

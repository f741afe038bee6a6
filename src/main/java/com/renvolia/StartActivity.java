package com.renvolia;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.renvolia.utils.Logger;

/**
 * 不是任务根或被带到前台时直接 finish，否则把 intent 转给 MainActivity
 */
public class StartActivity extends AppCompatActivity {

    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A relaunch from the launcher on a running task would open a second copy, so it just
        // closes and shows the existing top activity.
        if (!isTaskRoot()) {
            //Now finish, which will drop the user in to the activity that was at the top of the task stack
            Logger.info("finish: isTaskRoot");
            finish();
            return;
        }

        // A launcher intent that only brings an existing task to the front also finishes here
        // instead of restarting MainActivity.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            Logger.info("finish: getFlags");
            finish();
            return;
        }

        // Reuses the launch intent so its extras and data reach MainActivity; only the target
        // class is changed.
        Intent newIntent = getIntent() != null ? getIntent() : new Intent();
        newIntent.setClass(this, MainActivity.class);
        startActivity(newIntent);
        finish();
    }

}

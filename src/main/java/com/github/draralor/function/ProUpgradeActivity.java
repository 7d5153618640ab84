package com.github.draralor.function;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.billing.ConnectionStateEvent;
import app.binding.DetailItemBinding;
import app.dialog.FeedbackDialog;

/**
 * The upgrade page (ActivityNavigator key "KEY_UPGRADE_PRO_EDITION"): the Pro subscription, the
 * one-time upgrade, the store page and feedback. Says so when the store cannot be reached.
 */
public class ProUpgradeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DetailItemBinding binding = DetailItemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The process-wide upgrader, which ToolboxApplication also sets up; each button hands it
        // this activity.
        ProUpgrader upgrader = ProUpgrader.getInstance(this);
        binding.imageView.setImageResource(R.drawable.pro_badge);
        binding.textView1.setText(R.string.pro_page_title);
        binding.textView2.setText(R.string.pro_subscribe);
        binding.textView2.setOnClickListener(v -> upgrader.buyProSubscription(this));
        binding.textView3.setText(R.string.pro_buy_upgrade);
        binding.textView3.setOnClickListener(v -> upgrader.buyUpgrade(this));
        binding.textView4.setText(R.string.pro_store_page);
        binding.textView4.setOnClickListener(v -> upgrader.openStoreListing(this));
        binding.textView5.setText(R.string.pro_feedback);
        binding.textView5.setOnClickListener(v -> FeedbackDialog.showFeedbackDialog(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only while started, so the toast never shows on a stopped page. EventBus does
        // not deliver to it any non-sticky event posted while it is unregistered.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        // Unregistered before super.onStop, the reverse of the order in onStart.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectionState(ConnectionStateEvent event) {
        // Only state 2 brings the message; every other state is ignored.
        if (event.state == 2) {
            Toast.makeText(this, R.string.pro_store_unavailable, Toast.LENGTH_SHORT).show();
        }
    }
}

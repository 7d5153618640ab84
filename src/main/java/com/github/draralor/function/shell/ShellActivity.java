package com.github.draralor.function.shell;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.github.draralor.function.R;
import com.github.draralor.function.shell.fragment.ShellAdapter;
import com.github.draralor.function.shell.fragment.ShellFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.binding.HomeScreenBinding;
import app.pair.IntStringPair;
import app.pair.StringIntPair;

/**
 * The KEY_SHELL screen: one ShellFragment a tab for the device in the extras EXTRA_IP, EXTRA_PORT
 * and EXTRA_IS_PAIR, the command input and a control for each of the fragment's calls.
 */
public class ShellActivity extends AppCompatActivity {

    private HomeScreenBinding binding;
    private ViewPager2 pager;
    private ShellAdapter rowAdapter;
    /** The tabs' titles: the tab strip's list and the row list's own copy (ShellAdapter removes from it). */
    private final List<TabEntity> tabs = new ArrayList<>();
    /**
     * tabs, rowTabs and pageIds hold one entry per open tab in the same order, so an index into
     * one is an index into the others.
     */
    private final List<TabEntity> rowTabs = new ArrayList<>();
    /** Stable ids of the pages, so that closing a tab closes its own shell. */
    private final List<Long> pageIds = new ArrayList<>();
    /**
     * Only ever grows, so a closed tab's id is never reused; the first tab gets 1, which is also
     * the number in its title.
     */
    private long nextId;
    private String ip;
    private String port;
    private boolean pair;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = HomeScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ip = getIntent().getStringExtra("EXTRA_IP");
        port = getIntent().getStringExtra("EXTRA_PORT");
        pair = getIntent().getBooleanExtra("EXTRA_IS_PAIR", false);
        // Missing extras show as "null:null".
        binding.homeLabel.setText(ip + ":" + port);

        getLayoutInflater().inflate(R.layout.shell_pages, binding.homeFrame);
        pager = binding.homeFrame.findViewById(R.id.shell_pager);
        ShellTabLayout tabLayout = binding.homeFrame.findViewById(R.id.shell_tabs);
        // Item ids come from pageIds rather than positions. Closing a middle tab then drops that
        // tab's own fragment, and the later shells keep theirs instead of shifting.
        pager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Handed over before the fragment's onActivityCreated, which connects with them.
                ShellFragment shell = new ShellFragment();
                // Both are set before the fragment is returned, so they are already in place when
                // it connects.
                shell.setDefaultIpPort(ip, port);
                shell.setIsPairMode(pair);
                return shell;
            }

            @Override
            public int getItemCount() {
                return pageIds.size();
            }

            @Override
            public long getItemId(int position) {
                return pageIds.get(position);
            }

            @Override
            public boolean containsItem(long itemId) {
                return pageIds.contains(itemId);
            }
        });
        // Hands over the list that addTab and closeTab change.
        tabLayout.updateTabEntities(tabs);
        tabLayout.setTabClickListener(index -> {
            // The strip's close removes the row's entry here. A delete from the row list only
            // calls closeTab, because ShellAdapter removes that entry itself.
            rowTabs.remove(index);
            rowAdapter.notifyDataSetChanged();
            closeTab(index);
        });
        tabLayout.init(pager);

        // Built after the tab listener that uses it; that listener only runs on a later click, by
        // which time this field is set.
        rowAdapter = new ShellAdapter(this, binding.homeList);
        rowAdapter.setEntities(rowTabs);
        rowAdapter.setItemListener(new ShellAdapter.ItemActionListener() {
            @Override
            public void onItemClick(int position) {
                pager.setCurrentItem(position);
            }

            @Override
            public void onItemDelete(int position) {
                closeTab(position);
            }
        });
        binding.homeList.setAdapter(rowAdapter);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                rowAdapter.setSelectedPosition(position);
            }
        });

        control(binding.homeImage1, shell -> {
            shell.inputCommand(binding.homeInput.getText().toString(), 1);
            binding.homeInput.setText("");
        });
        control(binding.homeImage2, ShellFragment::commandUp);
        control(binding.homeImage3, ShellFragment::commandDown);
        control(binding.homeImage4, shell -> shell.tab(binding.homeInput.getText().toString(), false));
        control(binding.homeImage5, shell -> shell.histories(false));
        control(binding.homeImage6, shell -> shell.recommend(false));
        control(binding.homeImage7, ShellFragment::logcat);
        control(binding.homeImage8, ShellFragment::clear);
        control(binding.homeImage9, shell -> {
            ClipboardManager clipboard = getSystemService(ClipboardManager.class);
            clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.shell_screen), shell.getOutput()));
            Toast.makeText(this, R.string.shell_copied, Toast.LENGTH_SHORT).show();
        });
        // A long press lists everything instead of the newest rows.
        longControl(binding.homeImage4, shell -> shell.tab(binding.homeInput.getText().toString(), true));
        longControl(binding.homeImage5, shell -> shell.histories(true));
        longControl(binding.homeImage6, shell -> shell.recommend(true));
        binding.homeImage10.setOnClickListener(v -> addTab());

        // Registered for the screen's whole life, not only while started, and unregistered in
        // onDestroy.
        EventBus.getDefault().register(this);
        // Comes last, because addTab notifies both the pager adapter and rowAdapter; the screen
        // opens with one shell.
        addTab();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private interface ShellCall {
        void on(ShellFragment shell);
    }

    private void control(View view, ShellCall call) {
        view.setOnClickListener(v -> {
            // Nothing happens when there is no shell, such as before the shown page's fragment
            // exists.
            ShellFragment shell = currentShell();
            if (shell != null) {
                call.on(shell);
            }
        });
    }

    private void longControl(View view, ShellCall call) {
        view.setOnLongClickListener(v -> {
            ShellFragment shell = currentShell();
            if (shell != null) {
                call.on(shell);
            }
            // A long press is always consumed, so no ordinary click follows it, even when there is
            // no shell.
            return true;
        });
    }

    /** The shown tab's shell (FragmentStateAdapter tags its fragments "f" + item id). */
    private ShellFragment currentShell() {
        if (pageIds.isEmpty()) {
            return null;
        }
        // Looks up the shown position's stable id, not the position, because the fragments are
        // tagged by id.
        return (ShellFragment) getSupportFragmentManager().findFragmentByTag("f" + pageIds.get(pager.getCurrentItem()));
    }

    private void addTab() {
        TabEntity tab = new TabEntity();
        // Pre-increment: the id and the title number are the same value, such as 1 for the first
        // tab.
        tab.title = getString(R.string.shell_tab_title, ++nextId);
        tabs.add(tab);
        rowTabs.add(tab);
        pageIds.add(nextId);
        // Every shell stays laid out, so that switching tabs does not destroy one.
        pager.setOffscreenPageLimit(pageIds.size());
        // pageIds already holds the new id, so the adapter's count and containsItem include it
        // when notified.
        pager.getAdapter().notifyItemInserted(pageIds.size() - 1);
        rowAdapter.notifyItemInserted(rowTabs.size() - 1);
        // The new tab is shown at once, without a scroll animation.
        pager.setCurrentItem(pageIds.size() - 1, false);
    }

    /** Closes the tab's shell; the screen closes with its last tab. */
    private void closeTab(int index) {
        // The id leaves pageIds before notifyItemRemoved, so containsItem already rejects it and
        // the adapter drops that fragment. rowTabs is removed by the caller or by ShellAdapter.
        tabs.remove(index);
        pageIds.remove(index);
        pager.getAdapter().notifyItemRemoved(index);
        if (pageIds.isEmpty()) {
            // Closing the last tab closes the screen.
            finish();
        }
    }

    /** A tapped output row: a command goes into the input, a name or the rest of a path is inserted. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRowClicked(IntStringPair row) {
        // Newlines are removed so that what goes into the input stays on one line.
        String text = row.text.replace("\n", "");
        String input = binding.homeInput.getText().toString();
        // Codes 1 and 4 always replace the input. Code 7 replaces it only when the input has no
        // space and the row extends it; input "ls" and row "lsof" give "lsof". Anything else is
        // inserted at the cursor.
        if (row.number == 1 || row.number == 4 || (row.number == 7 && !input.contains(" ") && text.startsWith(input))) {
            binding.homeInput.setText(text);
        } else {
            // getSelectionStart is -1 when there is no cursor, so it is clamped to insert at the
            // start.
            binding.homeInput.getText().insert(Math.max(0, binding.homeInput.getSelectionStart()), text);
        }
        // Either way the cursor ends up after the last character.
        binding.homeInput.setSelection(binding.homeInput.length());
    }

    /** Code 2: a command from the history replaces the input; code 1: a completed folder gets its "/". */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInputText(StringIntPair text) {
        if (text.number == 2) {
            binding.homeInput.setText(text.text);
        } else if (text.number == 1) {
            binding.homeInput.append("/");
        }
        binding.homeInput.setSelection(binding.homeInput.length());
    }
}

/*
 * Switches fragments in one container from an array of tab views. The constructor wires each tab's
 * click to select. select hides the current page, adds or shows the chosen one, then marks only
 * that tab as selected. Pages sit in an array indexed like the tabs and are made by the factory on
 * first use, so each page is built once and afterward only hidden or shown.
 */
package com.lorriria.common.base;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Pages under a row of tab views: one page shows at a time in the container, each made the first
 * time its tab is chosen, and the chosen tab is marked selected.
 */
public class TabPages {
    public interface PageFactory {
        Fragment newPage(int index);
    }

    private final FragmentManager fragmentManager;
    private final int containerId;
    private final View[] tabs;
    private final Fragment[] pages;
    private final PageFactory factory;
    /**
     * current is -1 until the first select, so nothing shows until a tab is chosen.
     */
    private int current = -1;

    public TabPages(FragmentManager fragmentManager, int containerId, View[] tabs, PageFactory factory) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.tabs = tabs;
        this.pages = new Fragment[tabs.length];
        this.factory = factory;
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(v -> select(index));
        }
    }

    public void select(int index) {
        // Choosing the tab that is already shown returns early, so no empty transaction is
        // committed.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (current >= 0) {
            transaction.hide(pages[current]);
        }
        // An index outside 0 to tabs.length - 1 throws here, before the transaction is committed.
        if (pages[index] == null) {
            pages[index] = factory.newPage(index);
            transaction.add(containerId, pages[index]);
        } else {
            transaction.show(pages[index]);
        }
        // commitAllowingStateLoss lets a switch made after the state was saved go through instead
        // of throwing, though that change may be lost on restore.
        transaction.commitAllowingStateLoss();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
        current = index;
    }

    public int current() {
        return current;
    }
}

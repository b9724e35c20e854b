/*
 * Wraps FragmentManager transactions that add, remove, hide or replace fragments in a container
 * view, with the fragment's class name as its tag. The androidx entry points begin a transaction
 * and hand it, with an ActionType, to executeAction, which stages the operations and commits it,
 * so callers never commit it themselves. The override flag decides whether a fragment of the same
 * tag or class already present is kept or swapped out, and isHidden hides whichever fragment
 * stays. The support-library overloads apply the same Add, Replace and Remove rules directly on
 * support transactions.
 */
package com.duowan.lovebase.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.yy.mobile.util.log.Logger;

/**
 * @Description 统一 Fragment 操作
 */
public class FragmentUtils {

    /**
     * Same as executeAction with allowState false, so the commit is the queued
     * commitAllowingStateLoss.
     */
    private static void performAction(ActionType type
            , FragmentManager supportFragmentManager
            , FragmentTransaction ft
            , Fragment fragment
            , int containerViewId, boolean isHidden, boolean override) {
        executeAction(type, supportFragmentManager, ft, fragment, containerViewId, isHidden, override,false);
    }

    /**
     * Stages one ActionType on ft and then commits in every case. With allowState true,
     * commitNowAllowingStateLoss runs the transaction before returning; with false,
     * commitAllowingStateLoss queues it. Both skip the saved-state check, so changes made after
     * state is saved can be lost instead of throwing.
     */
    private static void executeAction(ActionType type
            , FragmentManager fragmentManager
            , FragmentTransaction ft
            , Fragment fragment
            , int containerViewId, boolean isHidden, boolean override, boolean allowState) {
        // fragment must not be null, because it is dereferenced here for the log before any case
        // runs.
        Logger.info("FragmentUtils", "action type:%s fragment:%s containerId:%d isHidden:%b override:%b", type.name(), fragment.getClass().getSimpleName(), containerViewId, isHidden, override);
        switch (type) {
            case Add: {
                // Only an instance that is not yet added gets staged; an already-added one falls
                // through to the optional hide.
                if (!fragment.isAdded()) {
                    String name = fragment.getClass().getName();
                    Logger.debug("FragmentUtils","Add: f.isAdded():false name:%s", fragment);
                    // An added fragment under the same class-name tag is another instance of this
                    // class. Without override it is kept, and hidden if asked, and the new
                    // instance is never added. With override it is removed in this same
                    // transaction before the new one is added.
                    Fragment fragmentByTag = fragmentManager.findFragmentByTag(name);
                    if (null != fragmentByTag && fragmentByTag.isAdded()) {
                        Logger.debug("FragmentUtils","Add: fragmentByTag.isAdded():true name:%s", fragment);
                        if (!override) {
                            if (isHidden) {
                                ft.hide(fragmentByTag);
                            }
                            // Breaking here also skips the hide of the new fragment below, so only
                            // the kept instance is hidden.
                            break;
                        } else {
                            ft.remove(fragmentByTag);
                        }
                    }
                    ft.add(containerViewId, fragment, name);
                }
                if (isHidden) {
                    ft.hide(fragment);
                }
                break;
            }

            case Remove:
                ft.remove(fragment);
                break;

            // Works by container instead of by tag: whatever occupies the container is removed,
            // unless it is the same class and override is false, in which case it stays and only
            // receives the hide.
            case RemoveAdd: {
                Fragment fragmentById = findFragment(fragmentManager, containerViewId);
                if (null != fragmentById && fragmentById.isAdded()) {
                    if (fragment.getClass().equals(fragmentById.getClass()) && !override) {
                        if (isHidden) {
                            ft.hide(fragmentById);
                        }
                        break;
                    } else {
                        ft.remove(fragmentById);
                    }
                }
                if (!fragment.isAdded()) {
                    ft.add(containerViewId, fragment, fragment.getClass().getName());
                }
                if (isHidden) {
                    ft.hide(fragment);
                }
                break;
            }

            case Show:
                ft.show(fragment);
                break;

            case Hide:
                ft.hide(fragment);
                break;

            case Replace: {
                String name = fragment.getClass().getName();
                Fragment fragmentById = findFragment(fragmentManager, containerViewId);
                // With an added same-class fragment already in the container and no override,
                // nothing is staged, yet the empty transaction is still committed below. Otherwise
                // replace removes the fragments in the container and adds this one under its class
                // name.
                if (null != fragmentById && fragmentById.isAdded() && fragment.getClass().equals(fragmentById.getClass()) && !override) {
                    Logger.verbose("FragmentUtils","replace do nothing");
                } else {
                    Logger.verbose("FragmentUtils","replace exec");
                    ft.replace(containerViewId, fragment, name);
                }
                break;
            }

            default:
                break;
        }
        if (allowState){
            ft.commitNowAllowingStateLoss();
        } else {
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Not hidden, no override, queued commit.
     */
    public static void addFragment(FragmentManager fm, Fragment addFragment, int containerViewId) {
        addFragmentNow(fm, addFragment, containerViewId, false);
    }

    /**
     * allowState true makes the commit synchronous through commitNowAllowingStateLoss.
     */
    public static void addFragmentNow(FragmentManager fm, Fragment addFragment, int containerViewId, boolean allowState) {
        addFragmentFull(fm, addFragment, containerViewId, false, false, allowState);
    }
    /**
     * Always takes the queued commit, whatever the flags.
     */
    public static void addFragmentOverride(FragmentManager fm, Fragment addFragment, int containerViewId, boolean isHidden, boolean override) {
        FragmentTransaction ft = fm.beginTransaction();
        executeAction(ActionType.Add, fm, ft, addFragment, containerViewId, isHidden, override,false);
    }
    public static void addFragmentFull(FragmentManager fm, Fragment addFragment, int containerViewId, boolean isHidden, boolean override, boolean allowState) {
        FragmentTransaction ft = fm.beginTransaction();
        executeAction(ActionType.Add, fm, ft, addFragment, containerViewId, isHidden, override, allowState);
    }

    /** The names the room's component containers call the add, replace and remove above by. */
    public static void addInContainer(FragmentManager fm, Fragment fragment, int containerViewId, boolean isHidden, boolean override) {
        addFragmentOverride(fm, fragment, containerViewId, isHidden, override);
    }

    public static void addFragment(FragmentManager fm, Fragment fragment, int containerViewId, boolean override) {
        addFragmentOverride(fm, fragment, containerViewId, false, override);
    }

    public static void addHiddenFragment(FragmentManager fm, Fragment fragment, int containerViewId, boolean isHidden, boolean override) {
        addFragmentOverride(fm, fragment, containerViewId, isHidden, override);
    }

    public static void replaceInContainer(FragmentManager fm, Fragment fragment, int containerViewId, boolean override) {
        replaceFragment(fm, fragment, containerViewId, override);
    }

    public static void removeFromContainer(FragmentManager fm, int containerViewId) {
        removeFragment(fm, containerViewId);
    }

    /**
     * Lookup by container id, so RemoveAdd, Replace and removeFragmentNow act on whatever occupies
     * the container, whatever its tag.
     */
    public static Fragment findFragment(FragmentManager fm, int containerViewId) {
        return fm.findFragmentById(containerViewId);
    }

    public static void removeFragment(FragmentManager supportFragmentManager, int containerViewId) {
        removeFragmentNow(supportFragmentManager, containerViewId,false);
    }

    /**
     * Removes the fragment currently in the container, found by id. An empty container returns
     * without committing the begun transaction.
     */
    public static void removeFragmentNow(FragmentManager supportFragmentManager, int containerViewId, boolean allowState) {
        FragmentTransaction ft = supportFragmentManager.beginTransaction();
        Fragment f = findFragment(supportFragmentManager, containerViewId);
        if(f == null) {
            Logger.verbose("FragmentUtils","f == null try remove containerId:"+containerViewId);
            f = findFragment(supportFragmentManager, containerViewId);
            if (f == null){
                return;
            }
            Logger.verbose("FragmentUtils","f != null action remove containerId:"+containerViewId);
        }
        // The container id is passed as 0 because the Remove case does not read it.
        executeAction(ActionType.Remove, supportFragmentManager, ft, f, 0, false, false, allowState);
    }

    /**
     * Goes through performAction, so the replace is always committed with the queued commit.
     */
    public static void replaceFragment(FragmentManager supportFragmentManager, Fragment fragment, int containerViewId, boolean override) {
        FragmentTransaction ft = supportFragmentManager.beginTransaction();
        performAction(ActionType.Replace, supportFragmentManager, ft, fragment, containerViewId, false, override);
    }

    /*
     * The screens of the support-library part call these short forms with support fragments;
     * they act as Add, Replace and Remove above do, with the class name as the tag.
     */
    public static void add(android.support.v4.app.FragmentManager fm, android.support.v4.app.Fragment fragment, int containerViewId) {
        add(fm, fragment, containerViewId, false, false);
    }

    /**
     * Same decision as the Add case: when another added fragment holds the class-name tag,
     * override removes it and adds this one. Without override the existing one is kept and becomes
     * the target of the hide. An already-added instance is only hidden.
     */
    public static void add(android.support.v4.app.FragmentManager fm, android.support.v4.app.Fragment fragment, int containerViewId, boolean isHidden, boolean override) {
        android.support.v4.app.FragmentTransaction ft = fm.beginTransaction();
        String name = fragment.getClass().getName();
        if (!fragment.isAdded()) {
            android.support.v4.app.Fragment byTag = fm.findFragmentByTag(name);
            boolean taken = byTag != null && byTag.isAdded();
            if (taken && override) {
                ft.remove(byTag);
            }
            if (!taken || override) {
                ft.add(containerViewId, fragment, name);
            } else {
                // Reassigning fragment makes the hide below act on the kept instance instead of
                // the one that was never added.
                fragment = byTag;
            }
        }
        if (isHidden) {
            ft.hide(fragment);
        }
        ft.commitAllowingStateLoss();
    }

    public static void replace(android.support.v4.app.FragmentManager fm, android.support.v4.app.Fragment fragment, int containerViewId, boolean override) {
        android.support.v4.app.Fragment current = fm.findFragmentById(containerViewId);
        // Returns without beginning a transaction when the container already holds an added
        // fragment of the same class and override is false.
        if (current != null && current.isAdded() && fragment.getClass().equals(current.getClass()) && !override) {
            return;
        }
        fm.beginTransaction().replace(containerViewId, fragment, fragment.getClass().getName()).commitAllowingStateLoss();
    }

    /** The fragment of that class added here (under its class name), or null. */
    public static <T extends android.support.v4.app.Fragment> T findFragment(android.support.v4.app.FragmentManager fm, Class<T> fragmentClass) {
        android.support.v4.app.Fragment fragment = fm.findFragmentByTag(fragmentClass.getName());
        // isInstance is false for null, so a missing tag, or a tag held by another class, yields
        // null instead of a ClassCastException.
        return fragmentClass.isInstance(fragment) ? fragmentClass.cast(fragment) : null;
    }

    public static void remove(android.support.v4.app.FragmentManager fm, int containerViewId) {
        // No-op when the container is empty; otherwise its current fragment is removed with a
        // queued commit.
        android.support.v4.app.Fragment current = fm.findFragmentById(containerViewId);
        if (current != null) {
            fm.beginTransaction().remove(current).commitAllowingStateLoss();
        }
    }

    /**
     * Show and Hide act on the given fragment alone; Add, RemoveAdd and Replace also look up the
     * manager by tag or by container id.
     */
    enum ActionType {
        Add,
        Remove,
        Show,
        Hide,
        Replace,
        RemoveAdd
    }

}

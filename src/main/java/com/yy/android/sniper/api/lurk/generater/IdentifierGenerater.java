/*
 * Builds a text path that identifies a clicked view or list cell from its Activity, the fragment
 * or list containers above it, and any TextView text on the way. Fragment root views must be
 * registered by name with addFragmentName beforehand. getViewIdentifier then walks up the parent
 * chain and stops at a registered root or at the decor view. The map holds its view keys weakly,
 * so entries for views no longer referenced elsewhere drop out by themselves.
 */
package com.yy.android.sniper.api.lurk.generater;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.Map;
import java.util.WeakHashMap;

public class IdentifierGenerater {
    private final String DecorView = "com.android.internal.policy.PhoneWindow$DecorView";
    private final String ListView = "android.widget.ListView";
    private final String ListView_Name = "ListView";
    private final String RecyclerView = "android.support.v7.widget.RecyclerView";
    private final String RecyclerView_Name = "RecyclerView";
    private final String UNKNOWN = "unknown";
    private final String CONNECTOR = "_";

    private Map<View, String> mFragmentNameMap = new WeakHashMap<>();

    public void addFragmentName(View rootView,String name){
        mFragmentNameMap.put(rootView,name);
    }

    /**
     * Removes only the first entry whose name matches ignoring case; if none matches, nothing
     * changes. The key is found first and removed after the loop, so the map is not changed while
     * it is being iterated.
     */
    public void removeFragmentName(String name){
        View removeView = null;
        for (Map.Entry<View,String> entry:mFragmentNameMap.entrySet()){
            if (entry.getValue().equalsIgnoreCase(name)){
                removeView = entry.getKey();
                break;
            }
        }
        if (removeView != null){
            mFragmentNameMap.remove(removeView);
        }
    }

    /**
     * Get the click view Identifier
     * **/
    public String getOnClickViewIdentifier(View clickView){
        //onClick native view ,does not to referent view's index. ex: xxView[index]
        return getViewIdentifier(clickView,String.format("%s<ResId:%s>", clickView.getClass().getSimpleName(),String.valueOf(clickView.getId())));
    }

    /**
     * Get the cell view identifierName
     * **/
    public String getListItemViewIdentifier(AdapterView<?> parent,View clickItemView,int position){
        //onClick ListView Cell
        return getViewIdentifier(clickItemView, new StringBuffer().append(parent.getAdapter().getClass().getSimpleName()).append("[index:").append(position).append("]").append("childView").toString());
    }

    /**
     * Starts from the given identification and adds the clicked view's text. It then puts the
     * Activity's simple name in front, followed by one ListView_ or RecyclerView_ segment for each
     * such container met going up. Example: a Button with id 12 and text OK, in a ListView in
     * MainActivity with no registered fragment, gives
     * MainActivity_ListView_Button<ResId:12>[content:OK].
     */
    public String getViewIdentifier(View clickView,String currentIdentification){
        StringBuffer sb = new StringBuffer();
        //if the textView ,insert content to ViewIdentification
        String nextIdentification = getViewText(clickView,currentIdentification);
        // Only a context that is itself an Activity gets the Activity prefix. Any other context
        // yields unknown_ plus the identification, without walking the parents.
        if (clickView.getContext() instanceof Activity){
            //the start constructs Activity-Identification
            sb.append(clickView.getContext().getClass().getSimpleName());
            sb.append(CONNECTOR);
            ViewParent parentView = clickView.getParent();
            Log.e("getViewIdentifier","parentView 遍历开始------->");
            while (parentView != null){
                String parentName = parentView.getClass().getName();
                //if parentView is DecorView,the search of ParentView is terminal.
                if (parentName.equalsIgnoreCase(DecorView)){
                    break;
                }
                Log.e("getViewIdentifier","parentView------->"+parentName);
                //case  Fragment-Identification
                if (isFragmentRootView(parentView)){
                    //leading name directly is activityName_fragmentName_currentIdentification
                    sb.append(mFragmentNameMap.get(parentView));
                    sb.append(CONNECTOR);
                    sb.append(nextIdentification);
                    return sb.toString();
                }
                //case  ListView-Identification
                if (parentName.equalsIgnoreCase(ListView)){
                    sb.append(ListView_Name);
                    sb.append(CONNECTOR);
                }else if (parentName.equalsIgnoreCase(RecyclerView)){//case RecycleView-Identification
                    sb.append(RecyclerView_Name);
                    sb.append(CONNECTOR);
                }
                // Parents that are TextViews with text also add a [content:...] part to the end of
                // the identification.
                if (parentView instanceof View){
                    nextIdentification = getViewText((View)parentView,nextIdentification);
                }
                parentView = parentView.getParent();
            }
            sb.append(nextIdentification);
            return sb.toString();
        }
        sb.append(UNKNOWN);
        sb.append(CONNECTOR);
        sb.append(nextIdentification);
        return sb.toString();
    }

    /***
     * If View is textView, reconstruct Identification
     * */
    public String getViewText(View clickView,String originalIdentification){
        // Only empty text is skipped. Each call that finds text appends one more [content:...]
        // suffix to what it was given.
        if (clickView instanceof TextView && !((TextView) clickView).getText().toString().equalsIgnoreCase("")){
            return String.format("%s[content:%s]",originalIdentification,((TextView) clickView).getText().toString());
        }
        else {
            return originalIdentification;
        }
    }

    /**
     * Check whether the rootView of Fragment
     * **/
    public boolean isFragmentRootView(ViewParent parentView){
        // True only for a view registered through addFragmentName and not yet removed.
        return mFragmentNameMap.keySet().contains(parentView);
    }
}

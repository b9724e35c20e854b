/*
 * Converts a list of svgaPlayer SvgaDynamicTextData items into a new list of the gift-effect bean
 * type with the same name. The public toChannelApiModel simply hands its list to the private
 * converter, which logs it and copies each element's key, value, color and size.
 */
package com.cydemex.dreamer.gift.effect;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.cydemex.mobile.tools.svgaPlayer.SvgaDynamicTextData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public abstract class ZwEffectPlayComponentKt {

    public static final List toChannelApiModel(List list) {
        return convertToChannelApiModel(list);
    }

    private static final List convertToChannelApiModel(List list) {
        LogInjectManager.info("Inject_ZwEffectPlayComponentKt", new Object[]{"toChannelApiModel", list});
        Iterable source = list;
        // An empty input gives an empty ArrayList; a null list fails at iterator().
        Collection destination = new ArrayList();

        SvgaDynamicTextData item;
        String key;
        String value;
        String colors;
        int size;
        // The add sits in the loop's update clause, so it runs after the body has read the current
        // item. Order is kept: an item with key "k", value "v", color "c" and size 12 becomes a
        // bean built from ("k", "v", "c", 12).
        for(Iterator iterator = source.iterator(); iterator.hasNext(); destination.add(new com.yy.mobile.plugin.fennero.ui.components.gift.effect.bean.SvgaDynamicTextData(key,value,colors,size))) {
            // Every element must be of the svgaPlayer type, or this cast throws
            // ClassCastException.
            item = (SvgaDynamicTextData)iterator.next();
            key = item.getKey();
            value = item.getValue();
            colors = item.getColor();
            size = item.getSize();
        }

        return (List)destination;
    }

}

// Stand-in for the live host's container configs (com.duowan.mobile.basemedia.watchlive.template.generate), host
// types that no registry serves: the trunk config of a room template, which its branch (plugin) configs hang on.
package com.duowan.mobile.basemedia.watchlive.template.generate;

public class TrunkContainerConfig {
}

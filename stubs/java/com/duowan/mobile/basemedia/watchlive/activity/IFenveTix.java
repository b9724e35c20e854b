// Stand-in for the live host's room template parent (com.duowan.mobile.basemedia.watchlive.activity),
// a host type that no registry serves: what holds a room template. Nothing calls a member of it here.
package com.duowan.mobile.basemedia.watchlive.activity;

public interface IFenveTix {
}

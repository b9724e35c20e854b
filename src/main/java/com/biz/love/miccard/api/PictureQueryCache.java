package com.biz.love.miccard.api;

import com.biz.love.miccard.entity.PictureItem;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

/**
 * 麦卡头像缓存管理
 */
public interface PictureQueryCache {
  /**
   * 资源释放
   */
  void onRelease();

  /**
   * 查询用户头像列表
   *
   * @param type 头像背景的类型
   * @param uid  user uid
   * @return 返回头像信息列表
   */
  @NotNull
  Observable<List<PictureItem>> queryPicList(int type, long uid);

  /**
   * 提前查询头像列表，并写入缓存
   *
   * @param type 头像背景的类型
   * @param uid  user uid
   */
  void preQueryPicList(int type, long uid);

  /**
   * 批量查询头像列表
   *
   * @param type 头像背景的类型
   * @param uids user uid 列表
   */
  void preBatchQueryPicList(int type, @NotNull List<Long> uids);

  /**
   * Each key pairs a background type with a uid, in the same order as the queryPicList arguments.
   */
  @NotNull
  Map<Pair<Integer, Long>, List<PictureItem>> queryCache();
}

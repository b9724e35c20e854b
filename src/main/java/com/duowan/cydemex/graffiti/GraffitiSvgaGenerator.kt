/*
 * Turns a list of placed graffiti images into an SVGA animation file in which each image swings
 * back and forth around its position. exportSvgaFile first builds the MovieEntity through
 * createMovieEntiry. That step saves bitmaps as local PNGs and fills the shared mPropsId2ImageKey
 * map and the mLocalImages set. The collected paths then go to SVGAExporter, and both collections
 * are cleared afterwards. Sprites are built from that map, so an element whose image was not saved
 * gets no sprite.
 */
package com.duowan.cydemex.graffiti

import android.graphics.Bitmap
import android.graphics.Matrix
import android.support.annotation.WorkerThread

import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.graffiti.svga.SVGAExporter
import com.duowan.cydemex.util.YYFileUtils
import com.opensource.svgaplayer.proto.FrameEntity
import com.opensource.svgaplayer.proto.Layout
import com.opensource.svgaplayer.proto.MovieEntity
import com.opensource.svgaplayer.proto.MovieParams
import com.opensource.svgaplayer.proto.ShapeEntity
import com.opensource.svgaplayer.proto.SpriteEntity
import com.opensource.svgaplayer.proto.Transform

import java.io.File
import java.io.IOException

import okio.ByteString

import org.json.JSONException

class GraffitiSvgaGenerator {
    private var mFrameCount: Int = 0
    private val mFrameFPS = 30
    private val mEveryRoundFrameCount = 10 //每次轮训10次
    private val mInitDegress = 12f       //初始偏移角度
    private val mCenterDegress = -12f     //中间偏移角度
    private val mEndDegress = 12f        //结束偏移角度
    private val mAllDefress = 48f        //完整摇摆一次的角度差
    private val mDefaultVersion = "1.1.0"
    private val mPropsId2ImageKey = mutableMapOf<Int, String>()
    private val mLocalImages = mutableSetOf<String>()
    private val TAG = "GraffitiSvgaGenerator"

    /**
     * 导出SVGA文件，返回文件路径
     */
    @WorkerThread
    @Throws(IOException::class, JSONException::class)
    fun exportSvgaFile(mElements: List<GraffitiElementInfo>,
                       viewBoxWidth: Float, viewBoxHeight: Float): String {
        // Arguments evaluate left to right, so createMovieEntiry fills mLocalImages before
        // toList() copies it for the exporter.
        val exporter = SVGAExporter(createMovieEntiry(mElements, viewBoxWidth, viewBoxHeight), mLocalImages.toList())
        val outPath = exporter.exportSVGA(YYFileUtils.getYYTempDir())
        MLog.info(TAG, "outPath:" + outPath)
        mPropsId2ImageKey.clear()
        mLocalImages.clear()

        return outPath
    }

    /**
     * 创建MovieEntity
     */
    @WorkerThread
    fun createMovieEntiry(mElements: List<GraffitiElementInfo>,
                          viewBoxWidth: Float, viewBoxHeight: Float): MovieEntity {

        // images 需要去掉后缀
        for (element in mElements) {
            // An element is skipped if its prop icon yields no local path pair or if its PNG write
            // fails, since the rethrow below is caught by the outer catch; either way it gets no
            // image key and no sprite.
            YYFileUtils.getYYImageUrl2LocalPath(element.propInfo.staticIcon)?.let {
                try {
                    val localFilePath = it.second
                    val localFile = File(localFilePath)
                    // An existing file is reused as it is. The bitmap is written at full PNG
                    // quality only when the file is missing, and a failed write deletes the
                    // partial file.
                    if (!localFile.exists()) {
                        YYFileUtils.createFile(localFilePath).let {
                            try {
                                it.write(Bitmap.CompressFormat.PNG, element.bitmap, 100)
                            } catch (e: Exception) {
                                MLog.error(TAG, e)
                                localFile.delete()
                                throw e
                            } finally {
                                it.close()
                            }
                        }
                    }

                    // ==== put keyvalue ====
                    // 不需要后缀的字符串
                    val preName = com.duowan.mobile.utils.YYFileUtils.dropExt(it.first)
                    MLog.debug(TAG, "local patch: first:${it.first}, second:${it.second}, name[0]:$preName")
                    // Keyed by propsId, so elements sharing a prop share one image key; the set
                    // keeps each local path once.
                    mPropsId2ImageKey.put(element.propInfo.propsId, preName)
                    mLocalImages.add(it.second)

                } catch (e: Exception) {
                    MLog.error(TAG, e)
                }
            }

        }

        // 更新frameCount 帧数
        val size = mElements.size
        // Picks the frame count from the element count, played at 30 fps: 10–29 elements give 90
        // frames (3 s), 30–59 give 120 and 60–100 give 150; fewer than 10 or more than 100 fall
        // back to 90. Each result is a multiple of 10, so the ten-frame rounds in
        // createFrameEntityList fill it exactly.
        mFrameCount = when {
            10 <= size && 30 > size -> 90
            30 <= size && 60 > size -> 120
            60 <= size && 100 >= size -> 150
            else -> 90
        }
        MLog.debug(TAG, "size:$size, mFrameCount:$mFrameCount")

        val params = MovieParams(viewBoxWidth, viewBoxHeight, mFrameFPS, mFrameCount)
        val images = mutableMapOf<String, ByteString>()
        // Each image entry holds the UTF-8 bytes of the key name itself, while the PNG paths reach
        // SVGAExporter separately through mLocalImages.
        mPropsId2ImageKey.values.forEach {
            val bytes = it.toByteArray()
            images[it] = ByteString.of(bytes, 0, bytes.size)
        }

        val entity = MovieEntity(mDefaultVersion, params, images, createSpriteEntityList(mElements, mFrameCount))
        return entity
    }

    /**
     * 创建图片体
     */
    private fun createSpriteEntityList(elements: List<GraffitiElementInfo>, frameCount: Int): List<SpriteEntity> {

        val list = mutableListOf<SpriteEntity>()
        for (element in elements) {
            // matchers key
            val propsId = element.propInfo.propsId
            // One sprite is made per element, even when several elements share an image key.
            mPropsId2ImageKey[propsId]?.let {
                val spriteEntity = SpriteEntity(it, createFrameEntityList(element, frameCount))
                list.add(spriteEntity)
            }
        }


        return list
    }

    /**
     * 创建单种类型图片体所有帧
     */
    private fun createFrameEntityList(elementInfo: GraffitiElementInfo, frameCount: Int): List<FrameEntity> {
        val frameList = mutableListOf<FrameEntity>()
        var tempFramList = mutableListOf<FrameEntity>()

        val matrix = Matrix()
        val width = elementInfo.bitmap.width
        val height = elementInfo.bitmap.height

        // 48 / 10 gives 4.8 degrees per frame.
        val frameDegress = mAllDefress / mEveryRoundFrameCount
        MLog.debug(TAG, "frameDegress :" + frameDegress)
        // 初始化图片位置
        matrix.setTranslate(elementInfo.x, elementInfo.y)
        // 初始化旋转角度
        matrix.postRotate(mInitDegress, elementInfo.x, elementInfo.y)

        val everyRoundCount = frameCount / mEveryRoundFrameCount
        // 存放参数
        val tempArray = FloatArray(9)
        // toltolFrame runs from 12 down to -12 and back up to 12 in 4.8-degree steps. Reaching -12
        // or 12 flips symbol after that step, so the step signs are five - then five +.
        var symbol = -1
        var toltolFrame = mInitDegress
        for (index in 0 until mEveryRoundFrameCount) {

            toltolFrame += (symbol * frameDegress)
            // The pivot is where the bitmap's centre lies before the initial tilt. width / 2 is
            // integer division, so a 101-pixel-wide bitmap pivots 50 px in.
            matrix.postRotate(symbol * frameDegress,(elementInfo.x + width / 2).toFloat(), (elementInfo.y + height / 2).toFloat())
            symbol = when {
                toltolFrame <= mCenterDegress || toltolFrame >= mEndDegress -> -1 * symbol
                else -> symbol
            }


            // getValues fills scaleX, skewX, transX, skewY, scaleY, transY first; Transform
            // receives them as scaleX, skewY, skewX, scaleY, transX, transY.
            matrix.getValues(tempArray)
            val transform = Transform(tempArray[0], tempArray[3], tempArray[1],
                    tempArray[4], tempArray[2], tempArray[5])
            // single image part
            val f = FrameEntity(1.0f, Layout(0f, 0f,
                    width.toFloat(), height.toFloat()), transform, null, createShapeList())

            tempFramList.add(f)
        }

        for (index in 0 until everyRoundCount) {
            // The same ten FrameEntity objects are appended each round. For 120 frames that is 12
            // rounds, giving 120 entries.
            frameList.addAll(tempFramList)
        }

        return frameList
    }

    /**
     * Each call returns a new empty list, so frames carry no vector shapes.
     */
    private fun createShapeList(): List<ShapeEntity> {
        val list = ArrayList<ShapeEntity>()
        return list
    }
}

/*
 * Builds SVGA-style JSON from two source models: the player's runtime entities and the protobuf
 * MovieEntity family. Each root toJson puts together movie (viewBox, fps, frame count), images,
 * sprites and an empty audios array. It hands each sprite to its own toJson, which serializes each
 * frame's alpha, layout and affine transform. The images object maps every key to itself, so the
 * JSON carries image names but not image data.
 */
package com.duowan.cydemex.graffiti.svga

import com.opensource.svgaplayer.SVGAVideoEntity
import com.opensource.svgaplayer.SVGAVideoSpriteEntity
import com.opensource.svgaplayer.SVGAVideoSpriteFrameEntity
import com.opensource.svgaplayer.proto.FrameEntity
import com.opensource.svgaplayer.proto.MovieEntity
import com.opensource.svgaplayer.proto.SpriteEntity
import org.json.JSONArray
import org.json.JSONObject

/**
 * Gives one frame as {alpha, layout, transform}, with layout copied field by field from the
 * runtime frame.
 */
fun SVGAVideoSpriteFrameEntity.toJson(): JSONObject {
    val layoutJsonObject = JSONObject()
    layoutJsonObject.put("x", layout.x)
    layoutJsonObject.put("y", layout.y)
    layoutJsonObject.put("width", layout.width)
    layoutJsonObject.put("height", layout.height)

    val transformJsonObject = JSONObject()
    val transformArray = FloatArray(9)
    // getValues fills the 9 cells of the 3x3 matrix, so the array must hold at least 9 floats.
    transform.getValues(transformArray)
    // Matrix values are row-major: [scaleX, skewX, transX, skewY, scaleY, transY, ...]
    transformJsonObject.put("a", transformArray[0])
    // b takes index 3 and c takes index 1, which transposes into a,b,c,d,tx,ty order; a scale of 2
    // shifted by (10,5) gives a=2, b=0, c=0, d=2, tx=10, ty=5.
    transformJsonObject.put("b", transformArray[3])
    transformJsonObject.put("c", transformArray[1])
    transformJsonObject.put("d", transformArray[4])
    transformJsonObject.put("tx", transformArray[2])
    transformJsonObject.put("ty", transformArray[5])

    val frameJsonObject = JSONObject()
    frameJsonObject.put("alpha", alpha)
    frameJsonObject.put("layout", layoutJsonObject)
    frameJsonObject.put("transform", transformJsonObject)

    return frameJsonObject
}

fun SVGAVideoSpriteEntity.toJson(): JSONObject {
    val spriteJsonObject = JSONObject()
    val jsonFrames = JSONArray()
    for (frame in frames) {
        jsonFrames.put(frame.toJson())
    }

    spriteJsonObject.put("imageKey", imageKey)
    spriteJsonObject.put("frames", jsonFrames)
    return spriteJsonObject
}

fun SVGAVideoEntity.toJson(): JSONObject {
    val rootJsonObject = JSONObject()
    // The version here is a fixed string, whereas the MovieEntity variant copies its own version
    // field.
    rootJsonObject.put("ver", "1.1.0")

    val jsonSprites = JSONArray()
    val images = JSONObject()
    val movie = JSONObject()

    val viewBox = JSONObject()
    viewBox.put("width", videoSize.width)
    viewBox.put("height", videoSize.height)

    movie.put("viewBox", viewBox)
    movie.put("fps", FPS)
    movie.put("frames", frames)
    for (name in this.images.keys) {
        // Each image key maps to its own name, so a key "bg" gives "bg":"bg".
        images.put(name, name)
    }
    for (sprite in sprites) {
        jsonSprites.put(sprite.toJson())
    }
    rootJsonObject.put("movie", movie)
    rootJsonObject.put("images", images)
    rootJsonObject.put("sprites", jsonSprites)
    // audios is written empty in both root serializers, whatever audio the source holds.
    rootJsonObject.put("audios", JSONArray())

    return rootJsonObject
}

/**
 * Gives the same shape as the SVGAVideoSpriteEntity variant, so both model families produce
 * matching sprite JSON.
 */
fun SpriteEntity.toJson(): JSONObject {
    val spriteJsonObject = JSONObject()
    val jsonFrames = JSONArray()
    for (frame in frames) {
        jsonFrames.put(frame.toJson())
    }

    spriteJsonObject.put("imageKey", imageKey)
    spriteJsonObject.put("frames", jsonFrames)
    return spriteJsonObject
}

fun FrameEntity.toJson(): JSONObject {
    val layoutJsonObject = JSONObject()
    layoutJsonObject.put("x", layout.x)
    layoutJsonObject.put("y", layout.y)
    layoutJsonObject.put("width", layout.width)
    layoutJsonObject.put("height", layout.height)

    val transformJsonObject = JSONObject()
    // The proto transform already holds named affine fields, so they copy across without the index
    // remapping the Matrix path needs.
    transformJsonObject.put("a", transform.a)
    transformJsonObject.put("b", transform.b)
    transformJsonObject.put("c", transform.c)
    transformJsonObject.put("d", transform.d)
    transformJsonObject.put("tx", transform.tx)
    transformJsonObject.put("ty", transform.ty)

    val frameJsonObject = JSONObject()
    frameJsonObject.put("alpha", alpha)
    frameJsonObject.put("layout", layoutJsonObject)
    frameJsonObject.put("transform", transformJsonObject)

    return frameJsonObject
}

fun MovieEntity.toJson(): JSONObject {
    val rootJsonObject = JSONObject()
    rootJsonObject.put("ver", version)

    val jsonSprites = JSONArray()
    val images = JSONObject()
    val movie = JSONObject()

    val viewBox = JSONObject()
    // Size, fps and frame count come from params here, not from videoSize and the FPS property
    // used by the runtime variant.
    viewBox.put("width", params.viewBoxWidth)
    viewBox.put("height", params.viewBoxHeight)

    movie.put("viewBox", viewBox)
    movie.put("fps", params.fps)
    movie.put("frames", params.frames)
    for (name in this.images.keys) {
        images.put(name, name)
    }
    for (sprite in sprites) {
        jsonSprites.put(sprite.toJson())
    }
    rootJsonObject.put("movie", movie)
    rootJsonObject.put("images", images)
    rootJsonObject.put("sprites", jsonSprites)
    rootJsonObject.put("audios", JSONArray())

    return rootJsonObject
}

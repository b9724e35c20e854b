/*
 * Converts SVGA player protobuf data into the app's own proto types: movie parameters become
 * Metrics, and sprites become SpriteData. The two public functions are the entry points.
 * convertToMySpriteEntityList walks each sprite, then its frames, then each frame's shapes, and
 * the private helpers convert layouts, transforms, styles, colors and shape geometry on the way
 * down. Every function first passes its own name and its input to LogInjectManager.info, keeps no
 * shared state and builds fresh target objects on each call, so calls can come in any order.
 */
package inject.svga

import app.proto.Bounds
import app.proto.Envelope4
import app.proto.Frame2
import app.proto.Metrics
import app.proto.Motion
import app.proto.SpriteData

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.opensource.svgaplayer.proto.FrameEntity
import com.opensource.svgaplayer.proto.Layout
import com.opensource.svgaplayer.proto.MovieParams
import com.opensource.svgaplayer.proto.ShapeEntity
import com.opensource.svgaplayer.proto.SpriteEntity
import com.opensource.svgaplayer.proto.Transform

/**
 * Copies the view box width and height into ratioX and ratioY and fps and frames into cols and
 * rows, going through toFloat and toInt, and reads nothing else from the source.
 */
fun convertToMyMovieParams(source: MovieParams): Metrics {
    LogInjectManager.info("Inject_SvgaParamsExtKt", "convertToMyMovieParams", source)
    val movieParams = Metrics()
    movieParams.ratioX = source.viewBoxWidth.toFloat()
    movieParams.ratioY = source.viewBoxHeight.toFloat()
    movieParams.cols = source.fps.toInt()
    movieParams.rows = source.frames.toInt()
    return movieParams
}

private fun convertToMySpriteEntity(entity: SpriteEntity): SpriteData {
    LogInjectManager.info("Inject_SvgaParamsExtKt", "convertToMySpriteEntity", entity)
    val spriteEntity = SpriteData()
    // A null frame list leaves frames at SpriteData's default, while an empty list gives an empty
    // array, and the frames keep their source order.
    if (entity.frames != null) {
        val frameList = mutableListOf<Frame2>()
        entity.frames?.forEach { frame ->
            frameList.add(convertFrame(frame))
        }
        spriteEntity.frames = frameList.toTypedArray()
    }
    spriteEntity.imageKey = entity.imageKey
    return spriteEntity
}

private fun convertFrame(entity: FrameEntity): Frame2 {
    LogInjectManager.info("Inject_SvgaParamsExtKt", "convertFrame", entity)
    val frame = Frame2()
    // The frame's alpha is stored as weight, converted to Float.
    frame.weight = entity.alpha.toFloat()
    // Layout, transform, clip path and shapes are each optional, so each is converted only when
    // present and otherwise left at Frame2's default.
    if (entity.layout != null) {
        frame.bounds = convertLayout(entity.layout!!)
    }
    if (entity.transform != null) {
        // The same convertTransform is also used for shape transforms in convertShapeEntity.
        frame.anchor = convertTransform(entity.transform!!)
    }
    if (entity.clipPath != null) {
        frame.caption = entity.clipPath
    }
    if (entity.shapes != null) {
        val shapes = mutableListOf<Envelope4>()
        entity.shapes?.forEach { shape ->
            shapes.add(convertShapeEntity(shape))
        }
        frame.points = shapes.toTypedArray()
    }
    return frame
}

private fun convertLayout(layout: Layout): Bounds {
    LogInjectManager.info("Inject_SvgaParamsExtKt", "convertLayout", layout)
    val bounds = Bounds()
    bounds.left = layout.x.toFloat()
    bounds.top = layout.y.toFloat()
    bounds.right = layout.width.toFloat()
    bounds.bottom = layout.height.toFloat()
    return bounds
}

private fun convertTransform(transform: Transform): Motion {
    LogInjectManager.info("Inject_SvgaParamsExtKt", "convertTransform", transform)
    val motion = Motion()
    motion.a = transform.a.toFloat()
    motion.b = transform.b.toFloat()
    motion.c = transform.c.toFloat()
    motion.d = transform.d.toFloat()
    motion.tx = transform.tx.toFloat()
    motion.ty = transform.ty.toFloat()
    return motion
}

private fun convertShapeEntity(entity: ShapeEntity): Envelope4 {
    LogInjectManager.info("Inject_SvgaParamsExtKt", "convertShapeEntity", entity)
    val envelope = Envelope4()
    // The shape type enum is stored as its integer value, not as the enum itself.
    envelope.mode = entity.type.value
    if (entity.styles != null) {
        envelope.text = convertShapeEntityShapeStyle(entity.styles!!)
    }
    if (entity.transform != null) {
        envelope.extra = convertTransform(entity.transform!!)
    }
    // Shape, rect and ellipse arguments are checked one by one, so each one that is present is set
    // on the envelope, not just the first found.
    if (entity.shape != null) {
        envelope.setText(convertShapeArgs(entity.shape!!))
    }
    if (entity.rect != null) {
        envelope.setVec5(convertRectArgs(entity.rect!!))
    }
    if (entity.ellipse != null) {
        envelope.setText5(convertEllipseArgs(entity.ellipse!!))
    }
    return envelope
}

private fun convertShapeEntityShapeStyle(style: ShapeEntity.ShapeStyle): Envelope4.Text5Position {
    LogInjectManager.info("Inject_SvgaParamsExtKt", "convertShapeEntityShapeStyle", style)
    val shapeStyle = Envelope4.Text5Position()
    // Fill maps to position and stroke to orientation, and either stays unset when it is null.
    if (style.fill != null) {
        shapeStyle.position = convertRGBAColor(style.fill!!)
    }
    if (style.stroke != null) {
        shapeStyle.orientation = convertRGBAColor(style.stroke!!)
    }
    shapeStyle.speed = style.strokeWidth.toFloat()
    // Line cap and line join are stored as their enum integer values.
    shapeStyle.axis = style.lineCap.value
    shapeStyle.type = style.lineJoin.value
    shapeStyle.minRange = style.miterLimit.toFloat()
    // The three line dash values go to maxRange, tolerance and threshold, in that order.
    shapeStyle.maxRange = style.lineDashI.toFloat()
    shapeStyle.tolerance = style.lineDashII.toFloat()
    shapeStyle.threshold = style.lineDashIII.toFloat()
    return shapeStyle
}

private fun convertRGBAColor(color: ShapeEntity.ShapeStyle.RGBAColor): Envelope4.Text5Position.Text5Orientation {
    LogInjectManager.info("Inject_SvgaParamsExtKt", "convertRGBAColor", color)
    val rgbaColor = Envelope4.Text5Position.Text5Orientation()
    // Red, green, blue and alpha map to valueA through valueD in that order.
    rgbaColor.valueA = color.r.toFloat()
    rgbaColor.valueB = color.g.toFloat()
    rgbaColor.valueC = color.b.toFloat()
    rgbaColor.valueD = color.a.toFloat()
    return rgbaColor
}

private fun convertShapeArgs(args: ShapeEntity.ShapeArgs): Envelope4.Text {
    LogInjectManager.info("Inject_SvgaParamsExtKt", "convertShapeArgs", args)
    val shape = Envelope4.Text()
    // The path data string d is copied as is, with no parsing.
    shape.text = args.d
    return shape
}

private fun convertRectArgs(args: ShapeEntity.RectArgs): Envelope4.Vec5 {
    LogInjectManager.info("Inject_SvgaParamsExtKt", "convertRectArgs", args)
    val shape = Envelope4.Vec5()
    shape.valueA = args.x.toFloat()
    shape.valueB = args.y.toFloat()
    shape.valueC = args.width.toFloat()
    shape.valueD = args.height.toFloat()
    // The corner radius is carried as the fifth value after x, y, width and height.
    shape.valueE = args.cornerRadius.toFloat()
    return shape
}

private fun convertEllipseArgs(args: ShapeEntity.EllipseArgs): Envelope4.Text5 {
    LogInjectManager.info("Inject_SvgaParamsExtKt", "convertEllipseArgs", args)
    val shape = Envelope4.Text5()
    // Center x and y and the two radii fill valueA through valueD.
    shape.valueA = args.x.toFloat()
    shape.valueB = args.y.toFloat()
    shape.valueC = args.radiusX.toFloat()
    shape.valueD = args.radiusY.toFloat()
    return shape
}

fun convertToMySpriteEntityList(sourceList: List<SpriteEntity>): Array<SpriteData> {
    LogInjectManager.info(
        "Inject_SvgaParamsExtKt",
        "convertToMySpriteEntityList",
        sourceList
    )
    val spriteEntities = mutableListOf<SpriteData>()
    // Each sprite is converted in list order, so the result has as many entries as the input and
    // an empty list gives an empty array.
    sourceList.forEach { entity ->
        spriteEntities.add(convertToMySpriteEntity(entity))
    }
    return spriteEntities.toTypedArray()
}

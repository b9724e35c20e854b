// Stand-in for the outside gift library's graffiti tab (graffiti): a drawing to upload before a
// graffiti gift is sent (its key, the canvas and the strokes as SVGA sprites), and the answer the
// tab waits for (a json text with the upload's sequence id and stroke count).
package graffiti

import com.opensource.svgaplayer.proto.MovieParams
import com.opensource.svgaplayer.proto.SpriteEntity

class UpLoadSvga2Params(val key: String, val movieParams: MovieParams, val spriteEntities: List<SpriteEntity>)

class UpLoadSvga2Result(val json: String)

/*
 * Turns a MovieEntity into JSON and writes it as movie.spec in the output directory. exportSVGA
 * then passes that spec path, followed by the given image paths, to ZipUtils.zip. The result is a
 * .svga file named after the current time in milliseconds. exportSVGA is the entry point, and the
 * private helpers run inside it.
 */
package com.duowan.cydemex.graffiti.svga

import com.opensource.svgaplayer.proto.MovieEntity
import java.io.File

class SVGAExporter(private val videoEntity: MovieEntity, private val imgFiles:List<String>) {

    private val MOVIE_SPEC_NAME = "movie.spec"

    private fun exportMovieSpecFile(json: String,
                                    outPath: String): File {
        val file = File(outPath, MOVIE_SPEC_NAME)
        if (!file.exists()) {
            file.createNewFile()
        }
        // writeText replaces any earlier contents, so a second export into the same directory
        // overwrites the previous spec.
        file.writeText(json)

        return file
    }

    fun exportSVGA(outDir: String): String {
        val specFile = exportMovieSpecFile(exportJson(), outDir)

        val svgaFiles = mutableListOf<String>()
        svgaFiles.add(specFile.path)
        svgaFiles.addAll(imgFiles)

        val svgaPath = outDir + "/" + System.currentTimeMillis() + ".svga"
        File(svgaPath).createNewFile()
        ZipUtils.zip(svgaFiles.toTypedArray(), svgaPath)

        return svgaPath
    }

    fun exportSVGA(outDir: File): String = exportSVGA(outDir.path)

    private fun exportJson(): String {
        return videoEntity.toJson().toString()
    }
}

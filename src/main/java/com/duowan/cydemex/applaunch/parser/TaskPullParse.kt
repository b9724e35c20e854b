/*
 * Builds launch tasks from an XML asset by pulling parser events. parse looks for task-header,
 * task-body and task-tail sections and hands each one to parseTaskList. That method creates each
 * task element's class by reflection and sets its name, description and dependencies from the
 * element's attributes. weaveDependency then makes every body task depend on all header tasks and
 * every tail task depend on all body tasks. It returns the tasks in header, body, tail order.
 */
package com.duowan.cydemex.applaunch.parser

import android.content.Context
import android.text.TextUtils
import com.duowan.cydemex.applaunch.task.LaunchTask
import com.duowan.cydemex.applaunch.util.LaunchLog
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory
import java.io.InputStreamReader

object TaskPullParse {


    private const val TASK_HEADER = "task-header"
    private const val TASK_BODY = "task-body"
    private const val TASK_TAIL = "task-tail"
    private const val TASK_DEPENDS = "depends"
    private const val TASK_DESCRIPTION = "description"
    private const val TASK_NAME = "name"
    private const val TASK = "task"

    fun parse(context: Context, filePath: String): List<LaunchTask> {
        var result: MutableList<LaunchTask> = ArrayList()

        // The stream is opened before the try, so a failed open propagates directly; once it is
        // open, finally closes it even if parsing throws.
        val inputStream = context.assets.open(filePath)
        try {
        val factory = XmlPullParserFactory.newInstance()

        val pullParser = factory.newPullParser()
        pullParser.setInput(InputStreamReader(inputStream))

        var eventType = pullParser.eventType

        var headerTasks: MutableList<LaunchTask> = ArrayList()
        var bodyTasks: MutableList<LaunchTask> = ArrayList()
        var tailTasks: MutableList<LaunchTask> = ArrayList()

        while (XmlPullParser.END_DOCUMENT != eventType) {
            // name is null for non-tag events, so only START_TAG events are matched against
            // section names.
            val tagName = pullParser.name

            when (eventType) {
                XmlPullParser.START_TAG -> {
                    when (tagName) {
                        TASK_HEADER -> {
                            // parseTaskList advances the shared parser up to the section's end
                            // tag, so this loop resumes after it. A repeated section of the same
                            // kind adds to the list instead of replacing it.
                            headerTasks.addAll(parseTaskList(pullParser))
                        }
                        TASK_BODY -> {
                            bodyTasks.addAll(parseTaskList(pullParser))
                        }
                        TASK_TAIL -> {
                            tailTasks.addAll(parseTaskList(pullParser))
                        }

                    }

                }

            }
            eventType = pullParser.next()
        }

        // Weaving runs only after the whole document is read, because it needs the complete header
        // and body lists.
        result.addAll(weaveDependency(headerTasks, bodyTasks, tailTasks))
        } finally {
            inputStream.close()
        }



        return result

    }

    private fun parseTaskList(pullParser: XmlPullParser): Collection<LaunchTask> {
        val result: MutableList<LaunchTask> = ArrayList()
        // Starts on the section's own START_TAG, which fails the TASK check and is skipped.
        var eventType = pullParser.eventType
        while (XmlPullParser.END_DOCUMENT != eventType) {
            val tagName = pullParser.name
            when (eventType) {
                XmlPullParser.START_TAG -> {
                    if (TASK == tagName) {

                        var taskName = pullParser.getAttributeValue(null, TASK_NAME)

                        val description = pullParser.getAttributeValue(null, TASK_DESCRIPTION)
                        val depends = pullParser.getAttributeValue(null, TASK_DEPENDS)

                        // The element text is the fully qualified class name; nextText leaves the
                        // parser on the task's END_TAG, which is not a section tag.
                        val name = pullParser.nextText()
                        if (TextUtils.isEmpty(name))
                            throw IllegalStateException("task class can not be empty")
                        name?.let {
                            // Needs an accessible no-argument constructor, and surrounding
                            // whitespace is trimmed; a class that is not a LaunchTask fails the
                            // cast.
                            val taskInstance: LaunchTask = Class.forName(it.trim()).newInstance() as LaunchTask
                            // A given name attribute must equal the simple class name, for example
                            // name="InitA" for class com.x.InitA; when the attribute is absent,
                            // the simple name is used.
                            if (!TextUtils.isEmpty(taskName) && taskInstance.javaClass.simpleName != taskName) {
                                throw IllegalStateException("Task name in assets must same as taskName in launchTask class, or u can just don't declare name field in assets(detail: taskInstance.javaClass.simpleName:${taskInstance.javaClass.simpleName}, taskName:$taskName)")
                            }
                            if (TextUtils.isEmpty(taskName)) {
                                taskName = taskInstance.javaClass.simpleName
                            }
                            taskInstance.taskName = taskName

                            // Replaces whatever dependencies the new instance had with those from
                            // the depends attribute.
                            taskInstance.dependOn = parseDepend(depends).toMutableList()

                            taskInstance.description = description ?: ""

                            // Called once dependOn is set; weaveDependency calls it again after
                            // adding the section dependencies.
                            taskInstance.updateDependency()

                            result.add(taskInstance)
                        }


                    }

                }
                XmlPullParser.END_TAG -> {
                    // Returning at the section end keeps one section from taking in the tasks of
                    // the sections after it.
                    if (TASK_HEADER == tagName || TASK_BODY == tagName || TASK_TAIL == tagName) {
                        return result;
                    }
                }
            }
            eventType = pullParser.next()
        }

        // Reached only if the document ends before a section end tag.
        return result
    }

    private fun weaveDependency(headerTask: List<LaunchTask>, bodyTask: List<LaunchTask>, tailTask: List<LaunchTask>): List<LaunchTask> {
        LaunchLog.info("LaunchTask", "headerTask size " + headerTask.size)
        LaunchLog.info("LaunchTask", "bodyTask size " + bodyTask.size)
        LaunchLog.info("LaunchTask", "tailTask size " + tailTask.size)
        // create header dependency path
        val headerDependency: MutableList<String> = ArrayList()
        for (task in headerTask) {
            // parseTaskList sets taskName on every task it returns, so the non-null assertion
            // holds for those tasks.
            headerDependency.add(task.taskName!!)
        }

        // fill in dependency of body
        val bodyDependency: MutableList<String> = ArrayList()
        for (task in bodyTask) {
            // With headers A and B and body task C, C ends up depending on A and B in addition to
            // its own depends list.
            task.addDependency(headerDependency)
            task.updateDependency()// need to update directly
            bodyDependency.add(task.taskName!!)
        }

        // fill in dependency of tail
        for (task in tailTask) {
            // Tail tasks get only the body names, so when the body is empty they gain no link to
            // the header here.
            task.addDependency(bodyDependency)
            task.updateDependency()// need to update directly
        }

        val result: MutableList<LaunchTask> = ArrayList()
        result.addAll(headerTask)
        result.addAll(bodyTask)
        result.addAll(tailTask)
        return result
    }

    private fun parseDepend(depends: String?): List<String> {
        val result: MutableList<String> = ArrayList()
        if (null != depends && !TextUtils.isEmpty(depends)) {
            // Splits on commas without trimming, so "A, B" gives "A" and " B"; a null or empty
            // attribute gives an empty list.
            depends.split(",").forEach {
                result.add(it)
            }
        }
        return result
    }

}

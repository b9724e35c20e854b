package services;

/**
 * The async task service under the name the YY task service extends. A play SDK AsyncTaskService
 * too, so the models that read ASYNC_TASK as either type find it.
 */
public abstract class TaskService extends com.yy.android.yyloveplaysdk.modelbase.services.AsyncTaskService {
}

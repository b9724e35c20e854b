package services;

/** The async task service under the name the YY task service extends. */
public abstract class TaskService extends AsyncTaskService {
}

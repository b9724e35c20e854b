package services;

public abstract class Logger extends com.yy.android.yyloveplaysdk.modelbase.services.LoggerService {

    @Override
    public String getName() {
        return LOGGER_SERVICE;
    }

    public abstract boolean isDebugEnabled();

    /** The play SDK's name of isDebugEnabled, so a Logger serves as its LoggerService too. */
    @Override
    public boolean isDebug() {
        return isDebugEnabled();
    }

    public abstract void verbose(String fmt, String msg, Object... args);

    public abstract void debug(String fmt, String msg, Object... args);

    public abstract void info(String fmt, String msg, Object... args);

    public abstract void warn(String fmt, String msg, Object... args);

    /**
     * The Throwable is a separate parameter ahead of the varargs; the other levels take only fmt,
     * msg and args.
     */
    public abstract void error(String fmt, String msg, Throwable e, Object... args);

    /** An error with no Throwable, as the models log a failure they only describe. */
    public void error(String fmt, String msg, Object... args) {
        error(fmt, msg, (Throwable) null, args);
    }

}

package com.yy.yyappupdate;

/**
 * Handle on the update tasks an app starts.
 */
public interface TaskController {
}

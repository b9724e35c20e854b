package com.yy.yyappupdate.tasks;

import com.yy.yyappupdate.TaskController;

/** The controller UpdateTaskFactory hands out. */
class DelegateTaskController implements TaskController {
}

/*
 * Actions the process screen asks for: reloading the process list and killing a single process.
 */
package com.github.draralor.function.tools.process;

import com.github.draralor.function.tools.entity.ProcessEntity;

interface ProcessPresenter {
    void refresh();

    void killProcess(ProcessEntity process);
}

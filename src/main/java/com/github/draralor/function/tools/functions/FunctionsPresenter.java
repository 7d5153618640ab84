/*
 * Runs one numbered device function; the number becomes the type sent in the request.
 */
package com.github.draralor.function.tools.functions;

interface FunctionsPresenter {

    void requestFunction(int functionConst);
}

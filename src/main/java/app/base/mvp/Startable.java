/*
 * Gives MVP types a single start() call; PdfView and UserPresenterView extend it.
 */
package app.base.mvp;

/**
 * Mvp基础接口
 */
public interface Startable {
    void start();
}

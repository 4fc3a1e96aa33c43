/*
 * Builds document skew analyzers for the default MLApplication. A default setting is created once
 * when the class loads and is used by the no-argument getter, while the other getter takes a
 * setting from the caller. Both getters go through MLDocumentSkewCorrectionAnalyzer.create, which
 * does the caching and connects to the service.
 */
package com.huawei.hms.mlsdk.dsc;

import com.huawei.hms.ml.common.utils.KeepOriginal;
import com.huawei.hms.mlsdk.common.MLApplication;

/**
 * The type ML document skew correction analyzer factory
 */
@KeepOriginal
public class MLDocumentSkewCorrectionAnalyzerFactory {
    private static MLDocumentSkewCorrectionAnalyzerSetting documentSkewCorrectionSetting;

    private final MLApplication application;

    static {
        MLDocumentSkewCorrectionAnalyzerSetting.Factory factory = new MLDocumentSkewCorrectionAnalyzerSetting.Factory();
        documentSkewCorrectionSetting = factory.create();
    }

    private MLDocumentSkewCorrectionAnalyzerFactory(MLApplication mLApplication) {
        this.application = mLApplication;
    }

    /**
     * Returns a new factory on each call rather than a shared one; each factory holds only the
     * application reference.
     */
    public static MLDocumentSkewCorrectionAnalyzerFactory getInstance() {
        return getInstance(MLApplication.getInstance());
    }

    private static MLDocumentSkewCorrectionAnalyzerFactory getInstance(MLApplication mLApplication) {
        return new MLDocumentSkewCorrectionAnalyzerFactory(mLApplication);
    }

    public MLDocumentSkewCorrectionAnalyzer getDocumentSkewCorrectionAnalyzer() {
        return MLDocumentSkewCorrectionAnalyzer.create(this.application, documentSkewCorrectionSetting);
    }

    public MLDocumentSkewCorrectionAnalyzer getDocumentSkewCorrectionAnalyzer(MLDocumentSkewCorrectionAnalyzerSetting mLDocumentSkewCorrectionAnalyzerSetting) {
        return MLDocumentSkewCorrectionAnalyzer.create(this.application, mLDocumentSkewCorrectionAnalyzerSetting);
    }
}

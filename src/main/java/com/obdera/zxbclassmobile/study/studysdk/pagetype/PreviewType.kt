/*
 * Lists the preview page kinds; being Serializable, a value can be put into an Intent extra or a
 * Bundle.
 */
package com.obdera.zxbclassmobile.study.studysdk.pagetype

import java.io.Serializable

// 预习类型
enum class PreviewType : Serializable {
    DES_PLACEMENT_TEST, DES_PREVIEW, DES_LITTER_TEACHER, DES_AFTER_CLASS_CONSOLIDATION,
    DES_DISPLINE_PAGE, DES_PLACEMENT_TEST_RESULT
}

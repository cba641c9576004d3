/*
 * Declares a type with no fields or methods, so instances carry no data.
 */
package com.obdera.zxbclassmobile.study.studytab.entites;

public class StudyCenterPreviewEntity {
}

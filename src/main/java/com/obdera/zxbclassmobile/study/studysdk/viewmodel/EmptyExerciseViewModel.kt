/*
 * Declares an item view model with no parent: it passes null as the ExerciseTabContentViewModel to
 * the base class.
 */
package com.obdera.zxbclassmobile.study.studysdk.viewmodel

import com.pritaren.commonlib.base.BaseItemViewModel

class EmptyExerciseViewModel protected constructor() :
    BaseItemViewModel<ExerciseTabContentViewModel>(null)

package com.miroro.sparkdriver.chaining.tripdetails.ui.models

import eu.davidea.flexibleadapter.items.a_2

interface BaseTripDetailModel {
    /**
     * Each implementation supplies the list row that displays this model.
     */
    val listItem: a_2<*>
}

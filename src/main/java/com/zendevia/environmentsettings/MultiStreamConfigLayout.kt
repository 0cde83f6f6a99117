package com.zendevia.environmentsettings

/**
 * Configuration for each Multi-Stream layout.
 * @param height Height of a Multi-Stream element
 * @param width Width of a Multi-Stream element
 * @param xAxis X-axis position of a Multi-Stream element
 * @param yAxis Y-axis position of a Multi-Stream element
 */
data class MultiStreamConfigLayout(
    val height: Double,
    val width: Double,
    val xAxis: Double,
    val yAxis: Double,
)

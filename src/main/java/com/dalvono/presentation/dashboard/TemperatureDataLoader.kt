/*
 * Loads one user's stored readings through the presenter's GetTemperatureByUserIdUseCase.
 */
package com.dalvono.presentation.dashboard

class TemperatureDataLoader(
    private val presenter: DashboardPresenter,
    private val userId: String
) {
    suspend fun load() = presenter.getTemperatureByUserIdUseCase(userId)
}

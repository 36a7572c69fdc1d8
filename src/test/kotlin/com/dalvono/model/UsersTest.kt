/*
 * Checks user handling through use cases. Users are created by id, renamed, flagged as deleted,
 * which moves them from the user list to the deleted list, and then removed for good. The current
 * user id is taken from Prefs when one is saved and falls back to the first user otherwise.
 */
package com.dalvono.model

import com.dalvono.model.data.storage.Prefs
import com.dalvono.model.interactor.DeleteUserUseCase
import com.dalvono.model.interactor.GetCurrentUserIdUseCase
import com.dalvono.model.interactor.GetDeletedUsersUseCase
import com.dalvono.model.interactor.GetOrCreateUserUseCase
import com.dalvono.model.interactor.GetUserUseCase
import com.dalvono.model.interactor.GetUsersUseCase
import com.dalvono.model.interactor.SaveCurrentUserIdUseCase
import com.dalvono.model.interactor.SetDeletedUserUseCase
import com.dalvono.model.interactor.UpdateUserNameUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UsersTest {
    @get:Rule
    val data = DataLayerRule()

    @Test
    fun createRenameSoftDeleteAndPurge() = runBlocking(Dispatchers.IO) {
        data.get<GetOrCreateUserUseCase>()("u1")
        data.get<GetOrCreateUserUseCase>()("u2")
        data.get<UpdateUserNameUseCase>()("u1", "Ann")
        assertEquals("Ann", data.get<GetUserUseCase>()("u1").name)

        // The flag hides u1 from GetUsersUseCase and lists it in GetDeletedUsersUseCase; the row
        // stays in place.
        data.get<SetDeletedUserUseCase>()("u1", true)
        assertEquals(listOf("u2"), data.get<GetUsersUseCase>()().map { it.id })
        assertEquals(listOf("u1"), data.get<GetDeletedUsersUseCase>()().map { it.id })

        // DeleteUserUseCase removes the row, so the deleted list becomes empty.
        data.get<DeleteUserUseCase>()("u1")
        assertEquals(emptyList<String>(), data.get<GetDeletedUsersUseCase>()().map { it.id })
    }

    @Test
    fun currentUserIsThePrefsIdElseTheFirstUser() = runBlocking(Dispatchers.IO) {
        data.get<GetOrCreateUserUseCase>()("u1")
        data.get<GetOrCreateUserUseCase>()("u2")
        // With no saved id, the current user is the first one created, u1.
        data.get<SaveCurrentUserIdUseCase>()(null)
        assertEquals("u1", data.get<GetCurrentUserIdUseCase>()())
        data.get<SaveCurrentUserIdUseCase>()("u2")
        // SaveCurrentUserIdUseCase stores the id in Prefs.currentUserId, where
        // GetCurrentUserIdUseCase then finds it.
        assertEquals("u2", data.get<Prefs>().currentUserId)
        assertEquals("u2", data.get<GetCurrentUserIdUseCase>()())
    }
}

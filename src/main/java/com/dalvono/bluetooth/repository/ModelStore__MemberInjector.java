/*
 * Injects four collaborators into a ModelStore through its setters. Each one is looked up by its
 * class in the given scope, so that scope must be able to supply all four. The fields stay unset
 * until inject runs, so a ModelStore cannot use them in its constructor.
 */
package com.dalvono.bluetooth.repository;

import com.dalvono.domain.SensorRepository;
import com.dalvono.model.interactor.GetCurrentConnectionUserUseCase;
import com.dalvono.model.interactor.UpdateCurrentConnectionUserUseCase;
import com.dalvono.model.repository.UserRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Fills the injected fields of the ModelStore object from the given scope.
 */
public final class ModelStore__MemberInjector implements MemberInjector<ModelStore> {

    @Override
    public void inject(ModelStore target, Scope scope) {
        target.setGetCurrentConnectionUserUseCase(scope.getInstance(GetCurrentConnectionUserUseCase.class));
        target.setSensorRepository(scope.getInstance(SensorRepository.class));
        target.setUpdateCurrentConnectionUserUseCase(scope.getInstance(UpdateCurrentConnectionUserUseCase.class));
        target.setUserRepository(scope.getInstance(UserRepository.class));
    }

}

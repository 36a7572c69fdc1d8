/*
 * Builds DalvonoTempCommunicationService objects for Toothpick: createInstance calls the
 * no-argument constructor, then passes the new object and the scope to a member injector that
 * fills its dependency fields.
 */
package com.dalvono.bluetooth.service;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DalvonoTempCommunicationService__Factory implements Factory<DalvonoTempCommunicationService> {

    private MemberInjector<DalvonoTempCommunicationService> memberInjector;

    public DalvonoTempCommunicationService__Factory() {
        // One injector is created per factory and reused for every instance this factory builds.
        memberInjector = new DalvonoTempCommunicationService__MemberInjector();
    }

    @Override
    public DalvonoTempCommunicationService createInstance(Scope scope) {
        // The target scope is the caller's scope unchanged, so dependencies are looked up in
        // whatever scope asked for the service.
        Scope targetScope = getTargetScope(scope);
        DalvonoTempCommunicationService dalvonoTempCommunicationService = new DalvonoTempCommunicationService();
        memberInjector.inject(dalvonoTempCommunicationService, targetScope);
        return dalvonoTempCommunicationService;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public boolean hasReleasableAnnotation() {
        // Every flag here returns false, so nothing marks the class as scoped, singleton or
        // releasable, and createInstance builds a new object on each call.
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesReleasableAnnotation() {
        return false;
    }

    @Override
    public boolean hasSingletonAnnotation() {
        return false;
    }

}

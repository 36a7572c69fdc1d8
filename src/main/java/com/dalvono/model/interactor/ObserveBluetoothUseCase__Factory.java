/*
 * Creates ObserveBluetoothUseCase for Toothpick by resolving a BluetoothManager from the target
 * scope and giving it to the constructor. Every flag is false, so each injection gets a new
 * instance.
 */
package com.dalvono.model.interactor;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ObserveBluetoothUseCase__Factory implements Factory<ObserveBluetoothUseCase> {

  @Override
  public ObserveBluetoothUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The key is this app's BluetoothManager type, so a binding of the Android framework class of
    // that name would not satisfy it.
    com.dalvono.model.repository.BluetoothManager bluetoothManager = (com.dalvono.model.repository.BluetoothManager) targetScope.getInstance(com.dalvono.model.repository.BluetoothManager.class);
    return new ObserveBluetoothUseCase(bluetoothManager);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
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
  public boolean hasScopeAnnotation() {
    return false;
  }
}

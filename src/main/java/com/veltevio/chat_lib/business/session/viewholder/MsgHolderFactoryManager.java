/*
 * Holds one process-wide slot for the message holder factory and passes the two holder queries on
 * to it. The single instance is created lazily on first use through a Kotlin lazy delegate, which
 * by default is synchronized. registerFactory must run before the lookups are useful: until then
 * getAllHolder and getViewHolderByType both return null. Registering again replaces the previous
 * factory.
 */
package com.veltevio.chat_lib.business.session.viewholder;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MsgHolderFactoryManager {

  public static final Companion Companion = new Companion(null);
  private static final Lazy instanceDelegate =
      LazyKt.lazy(
          new Function0<MsgHolderFactoryManager>() {
            @Override
            public final MsgHolderFactoryManager invoke() {
              return new MsgHolderFactoryManager(null);
            }
          });

  /**
   * The only state; shared by every caller because the manager itself is a single instance.
   */
  private BaseMsgViewHolderFactory factory;

  private MsgHolderFactoryManager() {}

  /** The one manager, for callers that reach it without the companion. */
  public static MsgHolderFactoryManager getInstance() {
    return Companion.getInstance();
  }

  public final List<Class<? extends MsgViewHolderBase>> getAllHolder() {
    BaseMsgViewHolderFactory baseMsgViewHolderFactory = this.factory;
    // Null, not an empty list, while no factory is registered.
    return baseMsgViewHolderFactory != null ? baseMsgViewHolderFactory.getAllViewHolders() : null;
  }

  public final Class<? extends MsgViewHolderBase> getViewHolderByType(IMMessage iMMessage) {
    // Throws if the message is null, before the factory is consulted.
    Intrinsics.checkNotNullParameter(iMMessage, "message");
    BaseMsgViewHolderFactory baseMsgViewHolderFactory = this.factory;
    if (baseMsgViewHolderFactory != null) {
      return baseMsgViewHolderFactory.getViewHolderByType(iMMessage);
    }
    return null;
  }

  public final void registerFactory(BaseMsgViewHolderFactory baseMsgViewHolderFactory) {
    // Throws on null, so the slot can only be cleared by never setting it, not by passing null.
    Intrinsics.checkNotNullParameter(baseMsgViewHolderFactory, "factory");
    this.factory = baseMsgViewHolderFactory;
  }

  /**
   * Takes only a Kotlin marker argument and delegates to the private constructor, which lets the
   * lazy initializer build the instance.
   */
  public MsgHolderFactoryManager(DefaultConstructorMarker defaultConstructorMarker) {
    this();
  }

  public static final class Companion {

    private Companion() {}

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    public final MsgHolderFactoryManager getInstance() {
      Lazy lazy = MsgHolderFactoryManager.instanceDelegate;
      Companion companion = MsgHolderFactoryManager.Companion;
      // The first call runs the initializer; every later call returns the same manager.
      return (MsgHolderFactoryManager) lazy.getValue();
    }
  }
}

/*
 * Picks one shared accessor when the class loads: LegacyReflectionAccessor when n_2.a is below 9,
 * otherwise ModernReflectionAccessor.
 */
package app.reflect;

import com.google.gson.internal.n_2;

import java.lang.reflect.AccessibleObject;

/**
 * Reflection 反射操作访问类
 */
public abstract class ReflectionAccessor {
  public static final ReflectionAccessor accessor = n_2.a < 9
      ? new LegacyReflectionAccessor()
      : new ModernReflectionAccessor();

  public abstract void makeAccessible(AccessibleObject paramAccessibleObject);
}

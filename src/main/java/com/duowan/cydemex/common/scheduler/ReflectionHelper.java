/*
 * Reads, writes and invokes members by name through Java reflection, mostly making them accessible
 * first so private members work. Most methods catch lookup and access failures, log them under TAG
 * and answer with a fallback (null, -1, 0 or no change) instead of throwing. Lookup differs per
 * method: some search only the runtime class's declared members, some fall back to public
 * inherited ones, and the superclass variants walk up the hierarchy.
 */
package com.duowan.cydemex.common.scheduler;

import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * <p> ReflectionHelper
 * <p/>
 * 主要是提供常规的反射方法.
 */
public final class ReflectionHelper {
    private static final String TAG = "ReflectionHelper";

	/**
	 * Returned by getIntFileValue on failure; a field really holding -1 gives the same answer.
	 */
	public static final int INVALID_VALUE = -1;

	// filed
	public static Object getFieldValue(Object obj, String filedName) {
		// obj.getClass() runs before the try, so a null obj throws NullPointerException. Only
		// fields declared on the runtime class itself are found, and a null result can mean
		// failure or a null value.
		Class clz = obj.getClass();
		try {
			Field filed = clz.getDeclaredField(filedName);
			filed.setAccessible(true);
			return filed.get(obj);
		} catch (NoSuchFieldException e) {
            Log.e(TAG, "Empty Catch on getFieldValue", e);
		} catch (Exception e) {
            Log.e(TAG, "Empty Catch on getFieldValue", e);
		}
		return null;
	}

	public static void modifyFileValue(Object obj, String filedName,
			Object oVal) {
		Class clz = obj.getClass();
		try {
			Field filed = clz.getDeclaredField(filedName);
			filed.setAccessible(true);
			filed.set(obj, oVal);
		} catch (NoSuchFieldException e) {
            Log.e(TAG, "Empty Catch on modifyFileValue", e);
		} catch (Exception e) {
            Log.e(TAG, "Empty Catch on modifyFileValue", e);
		}
	}

	public static Object getStaticFieldValue(Class clzz, String filedName) {
		try {
			Field filed = clzz.getDeclaredField(filedName);
			filed.setAccessible(true);
			return filed.get(null);
		} catch (NoSuchFieldException e) {
            Log.e(TAG, "Empty Catch on getStaticFieldValue", e);
		} catch (Exception e) {
            Log.e(TAG, "Empty Catch on getStaticFieldValue", e);
		}
		return null;
	}

	public static int getIntFileValue(Object obj, String filedName) {
		Class clz = obj.getClass();
		try {
			Field filed = clz.getDeclaredField(filedName);
			filed.setAccessible(true);
			// getInt widens byte, short and char fields; a long, float or boolean field throws and
			// ends in INVALID_VALUE.
			return filed.getInt(obj);
		} catch (NoSuchFieldException e) {
            Log.e(TAG, "Empty Catch on getIntFileValue", e);
		} catch (Exception e) {
            Log.e(TAG, "Empty Catch on getIntFileValue", e);
		}

		return INVALID_VALUE;
	}
	
	public static int getIntFileValueFromClass(Class clzz, String filedName) {
		try {
			Field filed = clzz.getDeclaredField(filedName);
			filed.setAccessible(true);
			// For a static field getInt ignores its object argument, so passing clzz works;
			// failure returns 0 here, not INVALID_VALUE.
			return filed.getInt(clzz);
		} catch (NoSuchFieldException e) {
            Log.e(TAG, "Empty Catch on NoSuchFieldException", e);
		} catch (Exception e) {
            Log.e(TAG, "Empty Catch on NoSuchFieldException", e);
		}

		return 0;
	}

    public static void setReflectField(Object src, String name, Object value) {
        try {
            Field field = null;
            // Tries any field declared on the class, then getField, which finds public fields
            // including inherited ones; if both miss, the second exception reaches the outer
            // catch.
            try {
                field = src.getClass().getDeclaredField(name);
            }catch (Exception e){
                field = src.getClass().getField(name);
            }
            field.setAccessible(true);
            field.set(src, value);

            return;
        } catch (Exception e) {
            Log.e(TAG, "Empty Catch on setReflectField", e);
        }
    }

    public static void setSuperClassReflectFieldValue(Object obj, String filedName, Object oVal) {
        try {
            // Starts at the superclass, so a field on obj's own class is never touched. Example:
            // for C extends B extends A with the field in A, B throws, the catch moves to A, and
            // the field is found there.
            Class clz = obj.getClass().getSuperclass();
            Field field = null;
            while (clz!=null){
                try {
                    field = clz.getDeclaredField(filedName);
                    // getDeclaredField throws rather than returning null, so this breaks once a
                    // field is found; clz only advances in the catch.
                    if (field!=null){
                        break;
                    }
                }catch (Exception e){
                    clz = clz.getSuperclass();
                }

            }
            // field stays null when no class up to Object declares the name, and nothing is set.
            if (field!=null) {
                field.setAccessible(true);
                field.set(obj, oVal);
            }
        } catch (Exception e) {
            Log.e(TAG, "Empty Catch on setSuperClassReflectFieldValue", e);
        }

    }

    public static Object getSuperClassReflectFieldValue(Object obj, String filedName) {

        try {
            // Same superclass walk as the setter; null means either no field or a null value.
            Class clz = obj.getClass().getSuperclass();
            Field field = null;
            while (clz!=null){
                try {
                    field = clz.getDeclaredField(filedName);
                    if (field!=null){
                        break;
                    }
                }catch (Exception e){
                    clz = clz.getSuperclass();
                }

            }
            if (field!=null) {
                field.setAccessible(true);
                return field.get(obj);
            }
        } catch (Exception e) {
            Log.e(TAG, "Empty Catch on getSuperClassReflectFieldValue", e);
        }
        return null;
    }

    public static Object getReflectFieldValue(Object src, String name) {
        try {
            Field field = null;
            try {
                field = src.getClass().getDeclaredField(name);
            }catch (Exception e){
                field = src.getClass().getField(name);
            }
            field.setAccessible(true);
            return field.get(src);
        } catch (Throwable e) {
            // Any Throwable lands here, not only Exception, so Errors also end as null.
            Log.e(TAG, "Empty Catch on getReflectFieldValue", e);
        }
        return null;
    }
	
	// method
	public static Object invokeReflectFunction(Object src, String methodName) {
        try {
            Method method = null;
            try {
                // Only no-argument methods are looked up, declared first, then public inherited. A
                // void method also returns null, so null alone does not mean failure.
                method = src.getClass().getDeclaredMethod(methodName);
            }catch (Exception e){
                method = src.getClass().getMethod(methodName);
            }
            method.setAccessible(true);
            return method.invoke(src);
        } catch (Exception e) {
            Log.e(TAG, "Empty Catch on invokeReflectFunction", e);
        }
        return null;
	}
	
	// order of the func param and func value must matched!
	public static Object invokeObjectMethod(Object obj, String funName,
			Class[] paramTypes, Object[] paramVals) {
		Object result = null;
		try {
			// getMethod finds only public methods, inherited included, matching paramTypes
			// exactly, and no setAccessible is done. An exception from the target arrives wrapped
			// in InvocationTargetException, is logged and leaves result null.
			Method mothod = obj.getClass().getMethod(funName, paramTypes);
			result = mothod.invoke(obj, paramVals);
		} catch (Exception e) {
            Log.e(TAG, "Empty Catch on invokeObjectMethod", e);
		}

		return result;
	}

    public static Object getObjectByConstructor(String clzName, Class[] paramTypes, Object[] params) {
        Class<?> clz;
        try {
            clz = Class.forName(clzName);
            Constructor<?> constructor = null;
            // Private constructors are found too and opened by setAccessible; params must line up
            // with paramTypes.
            constructor = clz.getDeclaredConstructor(paramTypes);
            constructor.setAccessible(true);
            return constructor.newInstance(params);
        } catch (NoSuchMethodException e) {
            Log.e(TAG, "Empty Catch on getObjectByConstructor", e);
        } catch (Exception e) {
            Log.e(TAG, "Empty Catch on getObjectByConstructor", e);
        }
        return null;
    }

	// setters
	public static void modifyFileValue(Object obj, String filedName,
			String oVal) {
		// A String argument makes the compiler pick this overload over the Object one; behaviour
		// is the same.
		Class clz = obj.getClass();
		try {
			Field filed = clz.getDeclaredField(filedName);
			filed.setAccessible(true);
			filed.set(obj, oVal);
		} catch (NoSuchFieldException e) {
            Log.e(TAG, "Empty Catch on modifyFileValue", e);
		} catch (Exception e) {
            Log.e(TAG, "Empty Catch on modifyFileValue", e);
		}
	}

	public static List<String> getFieldsOfType(Class<?> clzz, Class<?> filedType) {
		Field[] fields = clzz.getDeclaredFields();
		List<String> list = new ArrayList<String>();
		for (Field field : fields) {
			// Types must match exactly: an ArrayList field is not listed for List.class, nor an
			// int field for Integer.class. Superclass fields are skipped, and no match gives an
			// empty list.
			if (field.getType().equals(filedType)) {
				list.add(field.getName());
			}
		}

		return list;
	}
}

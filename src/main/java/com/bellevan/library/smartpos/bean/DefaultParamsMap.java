/*
 * Holds a String-keyed map of DefaultParamsBean objects and converts such maps to and from Java
 * serialization bytes with static methods that work on whatever map is passed in. Reading resolves
 * only classes under the com.bellevan.library.smartpos. prefix or in a fixed list of JDK types,
 * which admits the beans and their String fields. Both conversions catch every Exception and
 * return null instead of throwing, so callers must check for null.
 */
package com.bellevan.library.smartpos.bean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class DefaultParamsMap implements Serializable
{
    /**
     * The field shares the class name. The constructor fills it with an empty map, and getVisaMap
     * returns that map itself, not a copy.
     */
    private HashMap<String, DefaultParamsBean> DefaultParamsMap = null;

    /**
     * These are exact binary names, with arrays in JVM descriptor form. If a stored graph needs
     * any other JDK class, it cannot be read back.
     */
    private static final Set<String> ALLOWED_CLASSES = new HashSet<String>(Arrays.asList(
            "java.util.HashMap", "java.util.LinkedHashMap", "java.util.ArrayList",
            "java.lang.String", "java.lang.Number", "java.lang.Integer", "java.lang.Long",
            "java.lang.Short", "java.lang.Byte", "java.lang.Boolean", "java.lang.Character",
            "java.lang.Enum", "[B", "[I", "[Ljava.lang.String;"));

    private static ObjectInputStream newMapInputStream(InputStream in) throws IOException {
        return new ObjectInputStream(in) {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                String name = desc.getName();
                // A class passes if its name starts with the package prefix or is listed exactly;
                // any other class stops the read with InvalidClassException, which the caller's
                // catch turns into null.
                if (!name.startsWith("com.bellevan.library.smartpos.") && !ALLOWED_CLASSES.contains(name)) {
                    throw new InvalidClassException(name, "Unexpected class in map data");
                }
                return super.resolveClass(desc);
            }
        };
    }

    public DefaultParamsMap()
    {
        // This is an anonymous subclass of HashMap, so the runtime class of the map is a nested
        // class of DefaultParamsMap.
        DefaultParamsMap = new HashMap<String, DefaultParamsBean>() {};
    }

    public HashMap<String, DefaultParamsBean> getVisaMap()
    {
        return DefaultParamsMap;
    }

    public void setDefaultParamsMap(HashMap<String, DefaultParamsBean> DefaultParamsMap)
    {
        this.DefaultParamsMap = DefaultParamsMap;
    }

    public static byte[] writeDefaultParamsMap(HashMap<String, DefaultParamsBean> aList)
    {
        ObjectOutputStream objOut = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        byte[] out = null;
        try
        {
            byteArrayOutputStream = new ByteArrayOutputStream();
            objOut = new ObjectOutputStream(byteArrayOutputStream);
            // The bytes can be read back only while DefaultParamsBean keeps a compatible
            // serialVersionUID and field layout.
            objOut.writeObject(aList);
            out = byteArrayOutputStream.toByteArray();
            byteArrayOutputStream.close();
            objOut.close();
        }
        catch (Exception e)
        {
            // Any failure leaves out null, which is returned below.
            System.out.println("writDefaultaMap" + e.getMessage());
            e.printStackTrace();
        }
        return out;
    }

    public static HashMap<String, DefaultParamsBean> readDefaultParamsMap(byte[] in) {
        HashMap<String, DefaultParamsBean> aList = null;
        ByteArrayInputStream bIn = null;
        ObjectInput oIn = null;
        try {
            bIn = new ByteArrayInputStream(in);
            oIn = newMapInputStream(bIn);
            // The JVM checks only that the outer object is a HashMap; the values are not checked
            // to be DefaultParamsBean until a caller reads them.
            aList = (HashMap<String, DefaultParamsBean>) oIn.readObject();
            bIn.close();
            oIn.close();
        } catch (EOFException e) {
            // An empty or truncated array ends here and yields null.
            System.out.println("EOFException:");
        } catch (Exception e) {
            // A null array, a rejected class or a corrupt stream all land here and yield null.
            System.out.println("readDefaultTransTableList" + e.getMessage());
            e.printStackTrace();
        }
        return aList;
    }
}

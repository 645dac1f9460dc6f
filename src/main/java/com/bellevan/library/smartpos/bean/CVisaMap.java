/*
 * Holds a String-keyed map of CVisaBean objects and converts such maps to Java serialization bytes
 * and back. writemVisaMap and readmVisaMap are static, so they work on whatever map is passed in,
 * not on the instance field; the instance only carries a map through getVisaMap and setmVisaMap.
 * Reading goes through a filtering ObjectInputStream that resolves only classes under the
 * com.bellevan.library.smartpos. prefix or in a fixed list of JDK types. Both conversions catch
 * every Exception and report failure by returning null, so callers must check for null.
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

public class CVisaMap implements Serializable
{
    /**
     * Starts null, but the constructor replaces it with an empty map; setmVisaMap can set it back
     * to null.
     */
    private HashMap<String, CVisaBean> mVisaMap = null;

    /**
     * These are exact binary names. Array types use the JVM descriptor form, so "[B" is byte[],
     * "[I" is int[] and "[Ljava.lang.String;" is String[]. If a stored graph needs any other JDK
     * class, it cannot be read back.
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
                // A class passes if its name starts with the package prefix or is listed exactly.
                // The test runs for each class descriptor in the stream before super loads it, so
                // one rejected class stops the whole read with InvalidClassException.
                if (!name.startsWith("com.bellevan.library.smartpos.") && !ALLOWED_CLASSES.contains(name)) {
                    throw new InvalidClassException(name, "Unexpected class in map data");
                }
                return super.resolveClass(desc);
            }
        };
    }

    public CVisaMap()
    {
        // This is an anonymous subclass of HashMap, so the runtime class of the map is a nested
        // class of CVisaMap, not java.util.HashMap.
        mVisaMap = new HashMap<String, CVisaBean>() {};
    }

    public HashMap<String, CVisaBean> getVisaMap()
    {
        // Returns the field itself, so changes made through the result change this object's map.
        return mVisaMap;
    }

    public void setmVisaMap(HashMap<String, CVisaBean> mVisaMap)
    {
        this.mVisaMap = mVisaMap;
    }

    public static byte[] writemVisaMap(HashMap<String, CVisaBean> aList)
    {
        ObjectOutputStream objOut = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        byte[] out = null;
        try
        {
            byteArrayOutputStream = new ByteArrayOutputStream();
            objOut = new ObjectOutputStream(byteArrayOutputStream);
            // Every key and value must be Serializable; otherwise writeObject throws
            // NotSerializableException, which the catch turns into a null result.
            objOut.writeObject(aList);
            out = byteArrayOutputStream.toByteArray();
            byteArrayOutputStream.close();
            objOut.close();
        }
        catch (Exception e)
        {
            System.out.println("writmVisaMap" + e.getMessage());
            e.printStackTrace();
        }
        return out;
    }

    public static HashMap<String, CVisaBean> readmVisaMap(byte[] in) {
        HashMap<String, CVisaBean> aList = null;
        ByteArrayInputStream bIn = null;
        ObjectInput oIn = null;
        try {
            bIn = new ByteArrayInputStream(in);
            oIn = newMapInputStream(bIn);
            // The JVM checks only that the outer object is a HashMap, and a ClassCastException is
            // caught below. The values are not checked to be CVisaBean until a caller reads them.
            aList = (HashMap<String, CVisaBean>) oIn.readObject();
            bIn.close();
            oIn.close();
        } catch (EOFException e) {
            // An empty or truncated array ends here and yields null.
            System.out.println("EOFException:");
        } catch (Exception e) {
            // A null array, a rejected class or a corrupt stream all land here and yield null.
            System.out.println("readVisaTransTableList" + e.getMessage());
            e.printStackTrace();
        }
        return aList;
    }
}

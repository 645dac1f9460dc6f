/*
 * Wraps a HashMap of string keys to CEftposBean objects and offers static helpers that turn such a
 * map into bytes with Java serialisation and back. readEftposMap resolves classes through a filter
 * that admits only the map and bean types. Both helpers return null instead of throwing when
 * anything fails.
 */
package com.bellevan.library.smartpos.bean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;
import java.util.HashMap;

public class CEftposMap implements Serializable {

    private HashMap<String, CEftposBean> mCEftposMap = null;

    public CEftposMap() {
        // The braces make an anonymous HashMap subclass nested in CEftposMap. The enclosing-class
        // check in readEftposMap is what lets that subclass be read back.
        mCEftposMap = new HashMap<String, CEftposBean>() {
        };
    }

    public HashMap<String, CEftposBean> getMastercardMap() {
        return mCEftposMap;
    }

    public void setMastercardMap(HashMap<String, CEftposBean> mastercardMap) {
        this.mCEftposMap = mastercardMap;
    }

    /**
     * Map序列化为字节数组
     */
    public static byte[] writeEftposMap(HashMap<String, CEftposBean> map) {
        // Stays null if serialisation throws, so callers must check the result.
        byte[] byt = null;
        try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            ObjectOutputStream oo = new ObjectOutputStream(bo);
            oo.writeObject(map);
            byt = bo.toByteArray();
            bo.close();
            oo.close();
        } catch (Exception e) {
            System.out.println("writCEftposMap" + e.getMessage());
            e.printStackTrace();
        }
        return byt;
    }

    public static HashMap<String, CEftposBean> readEftposMap(byte[] byt) {
        HashMap<String, CEftposBean> map = null;
        try {
            ByteArrayInputStream bi = new ByteArrayInputStream(byt);
            ObjectInput oi = new ObjectInputStream(bi) {
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                    Class<?> cl = super.resolveClass(desc);
                    // Admits HashMap itself, CEftposMap, CEftposBean and its subclasses, and
                    // HashMap subclasses declared inside CEftposMap. Any other class stops the
                    // read.
                    if (cl == HashMap.class
                            || cl == CEftposMap.class
                            || CEftposBean.class.isAssignableFrom(cl)
                            || (cl.getEnclosingClass() == CEftposMap.class && HashMap.class.isAssignableFrom(cl))) {
                        return cl;
                    }
                    throw new InvalidClassException(desc.getName(), "Unexpected class in EFTPOS map");
                }
            };
            map = (HashMap<String, CEftposBean>) oi.readObject();
            bi.close();
            oi.close();
        } catch (EOFException e) {
            System.out.println("EOFException:");
        } catch (Exception e) {
            System.out.println("readMastercardTransTableList" + e.getMessage());
            e.printStackTrace();
        }
        return map;
    }
}

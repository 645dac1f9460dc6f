/*
 * Holds JCB records in a string-keyed HashMap and offers static helpers that turn such a map into
 * Java-serialized bytes and back. The static helpers never touch the instance field. A caller
 * serializes a map with writeAIDMap, stores the bytes, and later rebuilds the map with readAIDMap.
 * Both helpers catch every exception, print it, and return null instead of throwing.
 */
package com.bellevan.library.smartpos.bean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;

//This class is to store JCB  Table
public class CJCBMap implements Serializable{
    /**
     * Starts as an empty map. The setter swaps in the reference it is given, so the caller and
     * this object then share one map.
     */
    private HashMap<String,CJCBBean> AIDBeanMap = null;

    public CJCBMap() {
        super();
        AIDBeanMap = new HashMap<String, CJCBBean>() {};
    }


    public HashMap<String, CJCBBean> getCJCBMap() {
        return AIDBeanMap;
    }

    public void setCJCBMap(HashMap<String,CJCBBean> map) {
        this.AIDBeanMap = map;
    }

    /**
     * Yields null when serialization fails, for example when a stored value cannot be serialized.
     */
    public static byte[] writeAIDMap(HashMap<String,CJCBBean> map){
        byte[] data = null;
        try {
            ByteArrayOutputStream bOut=new ByteArrayOutputStream();
            ObjectOutputStream o =new ObjectOutputStream(bOut);
            o.writeObject(map);
            data = bOut.toByteArray();

            bOut.close();
            o.close();
        } catch (Exception e) {
            System.out.println("writJCBMap"+e.getMessage());
            e.printStackTrace();
        }
        return data;
    }


    /**
     * Yields null for truncated bytes (EOFException), unreadable bytes or null data. The cast is
     * unchecked, so wrong entry types surface only when entries are used.
     */
    public static HashMap<String,CJCBBean> readAIDMap(byte[] data) {
        HashMap<String,CJCBBean> map = null;
        try {
            ByteArrayInputStream bIn=new ByteArrayInputStream(data);
            ObjectInput in=new ObjectInputStream(bIn);
            map = (HashMap<String,CJCBBean>)in.readObject();

            bIn.close();
            in.close();
        } catch(EOFException e){
            System.out.println("EOFException:");
        }catch (Exception e) {
            System.out.println("readJCBTransTableList"+e.getMessage());
            e.printStackTrace();
        }
        return map;
    }
}

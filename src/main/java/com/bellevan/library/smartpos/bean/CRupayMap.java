/*
 * Keeps CRupayBean records in a string-keyed HashMap and offers static helpers that write such a
 * map to Java-serialized bytes and rebuild it from them. The helpers ignore the instance field and
 * take the map or bytes as arguments. Neither throws: each prints any failure and returns null, so
 * a null result is the only sign that writing or reading went wrong.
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

/***
 * Rupay
 */
public class CRupayMap implements Serializable {

    /**
     * Empty until setRupayMap swaps in a caller's map. That map is stored by reference, not
     * copied.
     */
    private HashMap<String,CRupayBean> AIDBeanMap = null;
    public CRupayMap() {

        AIDBeanMap = new HashMap<String,CRupayBean>() {};

    }
    public  HashMap<String,CRupayBean> getPUREMap() {
        return AIDBeanMap;
    }

    public void setRupayMap(HashMap<String,CRupayBean> map) {
        this.AIDBeanMap = map;
    }
    /**
     * Null is returned when serialization of any entry fails.
     */
    public static byte[] writeRupayMap(HashMap<String,CRupayBean> map){
        byte[] data = null;
        try {
            ByteArrayOutputStream bOut=new ByteArrayOutputStream();
            ObjectOutputStream o =new ObjectOutputStream(bOut);
            o.writeObject(map);
            data = bOut.toByteArray();

            bOut.close();
            o.close();
        } catch (Exception e) {
            System.out.println("writRupayMap"+e.getMessage());
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Null is returned on EOFException, null input or bytes that cannot be read. The unchecked
     * cast means wrong entry types show up only on use.
     */
    public static HashMap<String,CRupayBean> readRupayMap(byte[] data) {
        HashMap<String,CRupayBean> map = null;
        try {
            ByteArrayInputStream bIn=new ByteArrayInputStream(data);
            ObjectInput in=new ObjectInputStream(bIn);
            map = (HashMap<String,CRupayBean>)in.readObject();

            bIn.close();
            in.close();
        } catch(EOFException e){
            System.out.println("EOFException:");
        }catch (Exception e) {
            System.out.println("readRupayTransTableList"+e.getMessage());
            e.printStackTrace();
        }
        return map;
    }

}

package com.bellevan.apiservice.aidl.memoryreader;

/**
 * The memory card reader. memCard carries APDUs; at24Card carries AT24 frames whose first byte is
 * the operation (0 open, 1 close, 2 read, 3 write), and responseLen comes in as the room the caller
 * gives and goes out as the length answered. 0 = ok.
 */
interface IMemoryReader {
    int memCard(in byte[] cmd, int cmdLen, out byte[] response, out int[] responseLen);
    int at24Card(in byte[] cmd, int cmdLen, out byte[] response, inout int[] responseLen);
}

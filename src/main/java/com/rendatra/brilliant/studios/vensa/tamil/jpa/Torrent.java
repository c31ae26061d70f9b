/*
 * Plain result record filled by Jpa.Search from one JSON object of the index reply.
 */
package com.rendatra.brilliant.studios.vensa.tamil.jpa;

public class Torrent {

    public String Name;
    public String Size;
    public int Seeds;
    public String Uploaded;
    public String Magnet;
}

/*
 * Holds one listed video file with its name and absolute path; available is set to true for every
 * instance and never changed.
 */
package datamodel;

import java.io.File;

public class DataVideos {

    public final File file;
    private final String name;
    public final String path;
    private final boolean available;


    public DataVideos(File fileIn, String nameIn, String path) {
        this.file = fileIn;
        this.name = nameIn;
        this.available = true;
        this.path = path;
    }


}

package com.solnorix.utils.io.thirdparty;

import com.tencent.matrix.trace.core.AppMethodBeat;

import java.io.File;
import java.io.IOException;

/**
 * Used when file already exists exception is thrown.
 */
public class FileExistsException extends IOException {

    /**
     * Construct a new FileExistsException with no message.
     */
    public FileExistsException() {
    }

    /**
     * Construct a new FileExistsException with the specified message.
     *
     * @param message  The message
     */
    public FileExistsException(String message) {
        super(message);
    }
    /**
     * <p> Construct an instance from a file, generating a message 
     * of the form "File <filename> exists".
     *
     * @param file the violating file.
     */
    public FileExistsException(File file) {
        // Null file input gives "File null exists", since string concatenation turns null into
        // "null".
        super("File " + file + " exists");
        AppMethodBeat.i(513289);
        AppMethodBeat.o(513289);
    }

    /**
     * Keep at 1L unless the serialized form changes, so older serialized instances still
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

}

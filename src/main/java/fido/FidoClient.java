package fido;

/** The app's client of the FIDO2 API. */
public class FidoClient {
}

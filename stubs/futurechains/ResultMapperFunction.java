// Stand-in for CameraX's AsyncFunction under another name (the same as futures.ResultMapperFunction).
package futurechains;

public interface ResultMapperFunction extends futures.ResultMapperFunction {
}

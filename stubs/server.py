#!/usr/bin/env python3
"""Stand-in for the app's backend, which is not part of this repository: a plain HTTP server that
answers each route from a JSON file, stubs/data/<path>.json (POST and GET alike), and 404 otherwise.

    python3 stubs/server.py [--port N] [--home FILE]

--home FILE serves FILE (a ResponseEnvelope, see data/api/homepage/v210801.json) as the home page.
"""
import argparse, http.server, os

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), "data")


class Handler(http.server.BaseHTTPRequestHandler):
    home = None

    def answer(self):
        path = self.path.split("?", 1)[0].strip("/")
        length = int(self.headers.get("Content-Length") or 0)
        if length:
            self.rfile.read(length)
        file = self.home if path == "api/homepage/v210801" and self.home else os.path.join(DATA, path + ".json")
        if os.path.isfile(file):
            status, body = 200, open(file, "rb").read()
        else:
            status, body = 404, b'{"code":404,"msg":"not served by the stand-in"}'
        self.send_response(status)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    do_GET = do_POST = answer


if __name__ == "__main__":
    parser = argparse.ArgumentParser()
    parser.add_argument("--port", type=int, default=8080)
    parser.add_argument("--home")
    args = parser.parse_args()
    Handler.home = os.path.abspath(args.home) if args.home else None
    server = http.server.ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print(f"stand-in backend on http://localhost:{server.server_port}/", flush=True)
    server.serve_forever()

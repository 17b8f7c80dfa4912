# Editor for the tests: writes the page in $EDIT_PAGE over the file, when there is one.
[ ! -f "$EDIT_PAGE" ] || cp "$EDIT_PAGE" "$1"
